// Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener (PhotoView 2.x is served only from
// JitPack): a tap on the photo, at a position relative to the photo's bounds (0 to 1).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

  void onPhotoTap(ImageView view, float x, float y);
}
