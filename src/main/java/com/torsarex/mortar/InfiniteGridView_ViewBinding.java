/*
 * A Butter Knife binding for InfiniteGridView. The constructor finds the connection error view by
 * id in the source view and reads a pixel dimension into gridHeaderHeight. unbind clears only
 * connectionError and can run just once, because a second call throws IllegalStateException.
 */
package com.torsarex.mortar;

import android.view.View;

import butterknife.Unbinder;

import com.torsarex.R;

public class InfiniteGridView_ViewBinding implements Unbinder {
  private InfiniteGridView target;

  public InfiniteGridView_ViewBinding(InfiniteGridView target) {
    // The target itself is used as the root view for the lookups.
    this(target, target);
  }

  public InfiniteGridView_ViewBinding(InfiniteGridView target, View source) {
    this.target = target;

    target.connectionError = source.findViewById(R.id.connection_error_text);
    target.gridHeaderHeight = source.getContext().getResources().getDimensionPixelSize(com.torsarex.R.dimen.grid_progress_offset);
  }

  @Override
  public void unbind() {
    InfiniteGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionError = null;
  }
}
