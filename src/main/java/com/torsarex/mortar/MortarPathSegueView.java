/*
 * A path container view whose container is a SeguePathContainer tagged with path_container_tag,
 * where each path's context is built by a ContextFactory wrapped around a ScreenScoper.
 */
package com.torsarex.mortar;

import android.content.Context;
import android.util.AttributeSet;

import com.torsarex.R;
import com.torsarex.flow.SeguePathContainer;
import com.torsarex.flow.SeguePathContainerView;

import flow.path.Path;

public class MortarPathSegueView extends SeguePathContainerView {

  public MortarPathSegueView(Context context, AttributeSet attrs) {
    super(
      context,
      attrs,
      new SeguePathContainer(
      R.id.path_container_tag,
        Path.contextFactory(new ContextFactory(new ScreenScoper()))
    ));
  }
}
