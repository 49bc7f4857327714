package com.torsarex.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import flow.Flow;

/**
 * The frame the screens of a Flow are drawn in, one at a time, by its SeguePathContainer.
 */
public class SeguePathContainerView extends FrameLayout {
  private final SeguePathContainer container;

  public SeguePathContainerView(Context context, AttributeSet attrs, SeguePathContainer container) {
    super(context, attrs);
    this.container = container;
  }

  public void dispatch(Flow.Traversal traversal, Flow.TraversalCallback callback) {
    container.executeTraversal(this, traversal, callback);
  }

  /**
   * The screen shown now (the last one added), or null before the first traversal.
   */
  public View getCurrentChild() {
    return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
  }

  public ViewGroup getContainerView() {
    return this;
  }
}
