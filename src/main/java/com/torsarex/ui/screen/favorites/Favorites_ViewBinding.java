package com.torsarex.ui.screen.favorites;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.InfiniteGridView_ViewBinding;

/**
 * Butterknife binding for Favorites. The superclass binding runs first and binds InfiniteGridView's
 * own views.
 */
public class Favorites_ViewBinding extends InfiniteGridView_ViewBinding {
  private Favorites target;

  private View backButtonView;

  public Favorites_ViewBinding(Favorites target) {
    this(target, target);
  }

  public Favorites_ViewBinding(final Favorites target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.noFavorites = Utils.findRequiredViewAsType(source, R.id.no_favorites, "field 'noFavorites'", LinearLayout.class);
    target.noFavoritesText = Utils.findRequiredViewAsType(source, R.id.no_favorites_text, "field 'noFavoritesText'", TextView.class);
    target.favoritesItems = Utils.findRequiredViewAsType(source, R.id.favorites_items, "field 'favoritesItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClose'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Favorites target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFavorites = null;
    target.noFavoritesText = null;
    target.favoritesItems = null;
    target.backButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;

    super.unbind();
  }
}
