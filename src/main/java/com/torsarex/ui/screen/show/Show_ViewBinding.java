/*
 * Binds a Show's child views to its fields, attaches debounced click handlers that call
 * toggleHeart, share and onBack, and reads a dimension into gridHeaderHeight. unbind() reverses
 * this. The constructor must run before unbind(), and unbind() works only once, because a second
 * call finds target null and throws.
 */
package com.torsarex.ui.screen.show;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsarex.R;

public class Show_ViewBinding implements Unbinder {
  private Show target;

  private View view2131296657;

  private View view2131297137;

  private View view2131296343;

  @UiThread
  public Show_ViewBinding(Show target) {
    // The Show itself is passed as the View root, so every lookup searches inside the Show.
    this(target, target);
  }

  @UiThread
  public Show_ViewBinding(final Show target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the field in that error.
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.heart_icon, "field 'heartIcon' and method 'toggleHeart'");
    target.heartIcon = Utils.castView(view, R.id.heart_icon, "field 'heartIcon'", AppCompatImageView.class);
    // Kept so unbind() can remove this listener later.
    view2131296657 = view;
    // A debounced listener ignores a second tap that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleHeart(clickedView);
      }
    });
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'channelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_container, "field 'shareContainer' and method 'share'");
    target.shareContainer = view;
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow, "method 'onBack'");
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
    // Converted to whole pixels from the dimension resource when the binding is made, not read
    // again later.
    target.gridHeaderHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.grid_progress_offset);
  }

  @Override
  @CallSuper
  public void unbind() {
    Show target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind() hits the check above.
    this.target = null;

    target.contentRecyclerView = null;
    target.heartIcon = null;
    target.channelName = null;
    target.shareContainer = null;

    // Removing the listeners drops the anonymous classes that still reference the Show through
    // target.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
  }
}
