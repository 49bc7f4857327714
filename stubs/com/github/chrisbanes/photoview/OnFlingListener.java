// Stand-in for PhotoView's single-finger fling listener (PhotoView 2.x is served only from JitPack;
// the program's build of it names the listener OnFlingListener): a fling while the photo is not
// zoomed in. Returns whether the fling was handled.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public interface OnFlingListener {

  boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
