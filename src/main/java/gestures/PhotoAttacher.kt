package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnFlingListener
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoViewAttacher

/**
 * The smart panel page's attacher. The page adapter sets the image matrix itself to frame one
 * panel, so this attacher neither zooms, pans nor lays the photo out again; it only reads the
 * touches as taps, double taps and flings and hands them to the listeners set on it: a single
 * tap to the double tap listener, a double tap's point to the photo tap listener.
 */
class PhotoAttacher(private val imageView: ImageView) : PhotoViewAttacher(imageView) {

    private var photoTapListener: OnPhotoTapListener? = null

    private var doubleTapListener: GestureDetector.OnDoubleTapListener? = null

    private var flingListener: OnFlingListener? = null

    private val gestureDetector = GestureDetector(
        imageView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            // Single taps belong to the double tap listener, as in the default attacher.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
                doubleTapListener?.onSingleTapConfirmed(e) ?: false

            // A double tap reports the point tapped, where the reader toggles its panel mode.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val listener = photoTapListener ?: return false
                listener.onPhotoTap(imageView, e.x, e.y)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
                e1 != null && flingListener?.onFling(e1, e2, velocityX, velocityY) == true
        }
    )

    override fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        super.setOnPhotoTapListener(listener)
        photoTapListener = listener
    }

    override fun setOnDoubleTapListener(listener: GestureDetector.OnDoubleTapListener?) {
        super.setOnDoubleTapListener(listener)
        doubleTapListener = listener
    }

    override fun setOnFlingListener(listener: OnFlingListener?) {
        super.setOnFlingListener(listener)
        flingListener = listener
    }

    /**
     * Keeps the panel framing the adapter has set.
     */
    override fun update() {
    }

    /**
     * The page keeps its touches, so a fling turns the panel rather than scrolling the list.
     */
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        gestureDetector.onTouchEvent(ev)
        return true
    }
}
