/*
 * Connects a Shows view to its inflated layout: it finds the show_items RecyclerView, attaches
 * onLiveTV to live_tv_button through a debouncing listener, and reads feed_top_nav_padding as
 * pixels. The base binding runs first on bind and last on unbind. unbind undoes this work and may
 * be called only once; a second call throws IllegalStateException.
 */
package com.torsarex.ui.screen.shows;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;
import com.torsarex.mortar.CoordinatorWithInfiniteGridView_ViewBinding;

public class Shows_ViewBinding extends CoordinatorWithInfiniteGridView_ViewBinding {
  private Shows target;

  private View viewLiveTvButton;

  @UiThread
  public Shows_ViewBinding(Shows target) {
    // The view itself serves as the root searched for child views.
    this(target, target);
  }

  @UiThread
  public Shows_ViewBinding(final Shows target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails at once with an exception that names the field, instead of leaving
    // showItems null.
    target.showItems = Utils.findRequiredViewAsType(source, R.id.show_items, "field 'showItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.live_tv_button, "method 'onLiveTV'");
    viewLiveTvButton = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not open Live TV
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLiveTV(clicked);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is converted to whole pixels for setProgressViewOffset in Shows.
    target.feedTopNavPadding = res.getDimensionPixelSize(R.dimen.feed_top_nav_padding);
  }

  @Override
  public void unbind() {
    Shows target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.showItems = null;

    // Removing the listener drops the anonymous class's hold on the Shows instance.
    viewLiveTvButton.setOnClickListener(null);
    viewLiveTvButton = null;

    super.unbind();
  }
}
