/*
 * A ButterKnife binding that looks up the header view's optional connection message. unbind clears
 * that field and throws if called twice.
 */
package com.torsarex.mortar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.torsarex.R;

public class GridHeaderView_ViewBinding implements Unbinder {
  private GridHeaderView target;

  @UiThread
  public GridHeaderView_ViewBinding(GridHeaderView target) {
    this(target, target);
  }

  @UiThread
  public GridHeaderView_ViewBinding(GridHeaderView target, View source) {
    this.target = target;

    // The field stays null when the layout lacks this view. The presenter checks for that before
    // showing it.
    target.connectionError = source.findViewById(R.id.connection_error_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionError = null;
  }
}
