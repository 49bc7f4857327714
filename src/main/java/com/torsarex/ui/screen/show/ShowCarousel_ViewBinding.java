/*
 * Binds a ShowCarousel to its views: looks up the title and episode list views and makes the
 * see-all hitbox call onSeeAll, then undoes all of it in unbind.
 */
package com.torsarex.ui.screen.show;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class ShowCarousel_ViewBinding implements Unbinder {
  private ShowCarousel target;

  private View view2131297059;

  @UiThread
  public ShowCarousel_ViewBinding(ShowCarousel target) {
    // Uses the carousel itself as the view to search, since it is the root that holds the bound
    // children.
    this(target, target);
  }

  @UiThread
  public ShowCarousel_ViewBinding(final ShowCarousel target, View source) {
    this.target = target;

    View view;
    target.seasonTitle = Utils.findRequiredViewAsType(source, R.id.season_title, "field 'seasonTitle'", TextView.class);
    target.seasonEpisodes = Utils.findRequiredViewAsType(source, R.id.season_episodes, "field 'seasonEpisodes'", RecyclerView.class);
    // The hitbox view is kept in a field so unbind can detach its listener; a missing ID fails
    // here rather than on the first click.
    view = Utils.findRequiredView(source, R.id.see_all_seasons_hitbox, "method 'onSeeAll'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCarousel target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seasonTitle = null;
    target.seasonEpisodes = null;

    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
