// Stand-in for android.support.v4.view.GestureDetectorCompat of the old support library (28.0.0;
// its resources can't be merged with AndroidX's under aapt 1). The AndroidX class it became is
// final, so this one hands the calls to the platform GestureDetector itself.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {

    private final GestureDetector detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
