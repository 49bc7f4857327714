/*
 * A SurfaceView for video that lets a VideoView.VideoMeasure decide its measured size when one is
 * set, and otherwise measures like a plain SurfaceView. When scroll support is on and the view is
 * attached, a ViewTreeObserver scroll listener asks the parent to recompute the transparent region
 * on each scroll. The listener is registered on attach and dropped on detach, and
 * setSupportScrolling toggles it only while attached; a flag keeps it registered at most once.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

final class VideoSurfaceView extends SurfaceView {
    static final String TAG = "VideoSurfaceView";

    /**
     * Optional sizing delegate; when null, onMeasure falls back to SurfaceView's own measuring.
     */
    private VideoView.VideoMeasure mVideoMeasure;
    /**
     * Created lazily and reused for every log message, so size-change logging does not build a new
     * buffer each time.
     */
    private StringBuffer mStringBuffer;

    private boolean mSupportScrolling;
    /**
     * Tracks whether the listener is currently registered, so add and remove stay paired and the
     * listener is never registered twice.
     */
    private boolean mOnScrollChangedListenerAdded;
    private boolean mAttached;

    private final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mAttached && mSupportScrolling) {
                ViewParent parent;
                if ((parent = getParent()) != null) {
                    parent.requestTransparentRegion(VideoSurfaceView.this);
                }
            }
        }
    };

    private void addOnScrollChangedListener() {
        if (!mOnScrollChangedListenerAdded) {
            mOnScrollChangedListenerAdded = true;
            getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener);
        }
    }

    /**
     * The flag given here only sets focusability; scroll tracking starts off and is turned on
     * through setSupportScrolling.
     */
    public VideoSurfaceView(Context context, boolean supportScrolling) {
        super(context);

        initialize(context, supportScrolling);
    }

    private StringBuffer getStringBuffer() {
        StringBuffer result;
        if (mStringBuffer == null) {
            result = mStringBuffer = new StringBuffer();
        } else {
            (result = mStringBuffer).setLength(0);
        }
        return result;
    }

    private void initialize(Context context, boolean focusable) {
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);

        if (focusable) {
            requestFocus();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VideoView.VideoMeasure measure = mVideoMeasure;
        if (measure != null) {
            measure.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(measure.getMeasuredWidth(), measure.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (MediaLog.isLoggingEnabled()) {
            MediaLog.d(TAG, getStringBuffer()
                    .append("Surface view size changed: ")
                    .append(width)
                    .append(" * ")
                    .append(height));
        }
    }

    void setVideoMeasure(VideoView.VideoMeasure measure) {
        mVideoMeasure = measure;
    }

    private void removeOnScrollChangedListener() {
        if (mOnScrollChangedListenerAdded) {
            mOnScrollChangedListenerAdded = false;
            getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSupportScrolling) {
            addOnScrollChangedListener();
        }

        mAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before unregistering so that a scroll callback arriving during teardown takes no
        // action.
        mAttached = false;

        removeOnScrollChangedListener();

        super.onDetachedFromWindow();
    }

    void setSupportScrolling(boolean supportScrolling) {
        if (mSupportScrolling == supportScrolling) {
            return;
        }

        mSupportScrolling = supportScrolling;

        // While detached only the flag changes; onAttachedToWindow registers the listener later if
        // the flag is true by then.
        if (mAttached) {
            if (supportScrolling) {
                addOnScrollChangedListener();
            } else {
                removeOnScrollChangedListener();
            }
        }
    }
}
