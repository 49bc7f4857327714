// Stand-in for com.github.chrisbanes.photoview.OnViewTapListener (PhotoView 2.x is served only from
// JitPack): a tap anywhere on the view, at view coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {

  void onViewTap(View view, float x, float y);
}
