/*
 * A ButterKnife binding for the grid view. It looks up the optional connection message, the
 * required swipe refresh layout and the spinner offset in pixels. unbind clears the two view
 * fields and may run only once.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsarex.R;

public class CoordinatorWithInfiniteGridView_ViewBinding implements Unbinder {
  private CoordinatorWithInfiniteGridView target;

  @UiThread
  public CoordinatorWithInfiniteGridView_ViewBinding(CoordinatorWithInfiniteGridView target) {
    this(target, target);
  }

  @UiThread
  public CoordinatorWithInfiniteGridView_ViewBinding(CoordinatorWithInfiniteGridView target, View source) {
    this.target = target;

    // findViewById returns null when the layout lacks this view, which is why the field is
    // nullable.
    target.connectionError = source.findViewById(R.id.connection_error_text);
    // ButterKnife throws IllegalStateException when this view is missing or of another type,
    // naming the field in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is rounded to whole pixels. Being an int, this field is left untouched by
    // unbind.
    target.gridHeaderHeight = res.getDimensionPixelSize(R.dimen.grid_progress_offset);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinatorWithInfiniteGridView target = this.target;
    // A second unbind fails instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionError = null;
    target.swipeRefreshLayout = null;
  }
}
