// Stand-in for the old support library's GestureDetectorCompat (support-compat 28.0.0 is served,
// but its resources do not merge with AndroidX under aapt 1). The AndroidX class is final, so this
// one hands the touch events to it.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
  private final androidx.core.view.GestureDetectorCompat detector;

  public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
    detector = new androidx.core.view.GestureDetectorCompat(context, listener);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return detector.onTouchEvent(event);
  }
}
