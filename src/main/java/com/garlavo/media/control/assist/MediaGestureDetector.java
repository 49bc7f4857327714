/*
 * Turns raw touch events on a media view into clicks, double clicks, one-axis scrolls, pinches and
 * a hidden debug gesture, and reports them to an OnMediaGestureListener. Each event first goes
 * through handleTouchEvent, which tracks pinches and ends gestures on up or cancel. Unless a pinch
 * was handled, the event is then passed to an Android GestureDetector, whose callbacks sort taps
 * and scrolls. Both paths share mState, so only one of pinching, horizontal scrolling or vertical
 * scrolling is active at a time. Distance limits are set in DP and stored in pixels using the
 * screen density. The nested ScrollHelper keeps scroll progress within 0 to 1.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 全屏手势.
 */
public class MediaGestureDetector {
    /**
     * 默认的边缘偏移（单位：DP）.
     */
    public static final float DEFAULT_SCROLL_BORDER = 20;

    /**
     * 默认调试的最小触发距离（单位：DP）.
     */
    public static final float DEFAULT_MIN_DEBUG_DISTANCE_DP = 80;

    /**
     * 默认缩放的最小触发距离（单位：DP）.
     */
    public static final float DEFAULT_MIN_PINCH_DISTANCE_DP = 150;

    /**
     * 默认的侧边手势区域长度（SCROLL_BORDER和SIDE_GESTURE_DISTANCE两边各占1/2）.
     */
    public static final int DEFAULT_SIDE_GESTURE_DISTANCE = 2;

    /**
     * 触摸屏幕中间区域.
     */
    public static final int TOUCH_AREA_MIDDLE = 2;

    /**
     * 触摸屏幕左边区域.
     */
    public static final int TOUCH_AREA_LEFT = 1;

    /**
     * 触摸屏幕右边区域.
     */
    public static final int TOUCH_AREA_RIGHT = 3;

    /**
     * 未知区域.
     */
    public static final int TOUCH_AREA_UNKNOWN = 0;

    /**
     * 调试默认的触发超时时间（单位：毫秒）.
     */
    private static final long DEBUG_TIMEOUT = 5000;

    /**
     * Gesture states are mutually exclusive; handleTouchEvent puts the state back to idle on up or
     * cancel, and also when a pinch ends.
     */
    private static final int STATE_IDEL = 0;
    private static final int STATE_PINCHING = 1;
    private static final int STATE_SCROLLING_HORIZONTALLY = 2;
    private static final int STATE_SCROLLING_VERTICALLY = 3;

    private static final int MSG_DEBUG = 1;

    /**
     * 缩放最小距离.
     */
    private float mMinPinchDistance;

    /**
     * 调试最小距离.
     */
    private float mMinDebugDistance;

    /**
     * 滑动边界.
     */
    private float mScrollBorder;

    /**
     * 侧边手势长度的百分比.
     */
    private float mSideGestureDistance;

    /**
     * 屏幕密度.
     */
    private final float mDensity;

    /**
     * Receives only the events that handleTouchEvent did not consume, so a handled pinch move
     * never reaches the tap or scroll callbacks.
     */
    private final GestureDetector mGestureDetector;

    /**
     * 手势监听.
     */
    private OnMediaGestureListener mListener;

    /**
     * 是否支持缩放.
     */
    private boolean mPinchSupported = true;

    /**
     * 是否支持双击.
     */
    private boolean mDoubleClickSupported = true;

    /**
     * 是否支持水平滑动.
     */
    private boolean mScrollHorizontallySupported = true;

    /**
     * 是否支持垂直滑动.
     */
    private boolean mScrollVerticallySupported = true;

    /**
     * 手势开始是否在从容器之内.
     */
    private boolean mScrollDown;

    /**
     * 滑动宽度偏移.
     */
    private int mScrollOffset;

    /**
     * 宽度.
     */
    private int mWidth;

    /**
     * 高度.
     */
    private int mHeight;

    /**
     * 当前缩放起始距离.
     */
    private float mStartPinchDistance;

    /**
     * 是否正在进行调试手势检测.
     */
    private boolean mTestingDebug;


    /**
     * 当前手势状态.
     */
    private int mState = STATE_IDEL;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds this detector, so that
     * thread must have one. The delayed MSG_DEBUG message becomes the onDebug call unless
     * testDebug removes it first.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DEBUG:
                    // The flag is cleared before the callback runs, so the listener sees the debug
                    // test as already finished.
                    mTestingDebug = false;
                    if (mListener != null) {
                        mListener.onDebug();
                    }
                    return true;
            }
            return false;
        }
    });

    /**
     * Inner GestureDetector callbacks. They read the size and border captured by the outer class
     * and share mState with handleTouchEvent.
     */
    private final GestureDetector.SimpleOnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        /**
         * 当前位置的触摸区域.
         */
        private int mTouchArea = TOUCH_AREA_UNKNOWN;

        /**
         * 开始滑动时的位置.
         */
        private float mStartScrollPosition;

        private int computeScrollOffset(float current) {
            // Also stored in the outer mScrollOffset, so the up or cancel branch of
            // handleTouchEvent can report the last total to the finish callback.
            mScrollOffset = (int) (current - mStartScrollPosition);
            return mScrollOffset;
        }

        private int computeTouchArea(MotionEvent event) {
            float x = event.getX();
            // Example at density 2: width 1080 and border 40px (20dp); the default side distance 2
            // gives 0.5, so sideWidth = (1080 - 80) * 0.5 = 500. That gives left 40<x<540, middle
            // only x = 540, and right 540<x<1040. A side distance of 3 gives sideWidth 333 and a
            // real middle band.
            float sideWidth = (mWidth - mScrollBorder * 2) * mSideGestureDistance;
            if (x > mScrollBorder && x < mScrollBorder + sideWidth) {
                return TOUCH_AREA_LEFT;
            } else if (x >= (mScrollBorder + sideWidth) && x <= (mWidth - mScrollBorder - sideWidth)) {
                return TOUCH_AREA_MIDDLE;
            } else if (x > mWidth - mScrollBorder - sideWidth && x < mWidth - mScrollBorder) {
                return TOUCH_AREA_RIGHT;
            }
            // Touches inside the border strips, or exactly on the outer limits, fall through to
            // unknown.
            return TOUCH_AREA_UNKNOWN;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returning false lets GestureDetector treat the event as not handled; the listener's
            // own false answer is passed on the same way.
            if (!mDoubleClickSupported) {
                return false;
            }
            if (mListener == null
                || !mListener.onDoubleClick()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // The same border is used for the top edge as for the left edge, so a down event
            // counts only inside a rectangle inset on all four sides. The method always returns
            // true, otherwise GestureDetector would stop sending scroll and tap events for this
            // gesture.
            float left = mScrollBorder;
            float right = mWidth - mScrollBorder;
            float bottom = mHeight - mScrollBorder;
            float x = e.getX();
            float y = e.getY();
            mScrollDown = x >= left && x < right
                && y >= left && y < bottom;
            mTouchArea = computeTouchArea(e);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Scrolls that began in the border strip are ignored for the whole gesture.
            if (!mScrollDown) {
                return false;
            }
            if (mState == STATE_IDEL) {
                // The axis is locked on the first scroll step, and a tie goes to horizontal. If
                // the dominant axis is disabled the state stays idle, and a horizontal-dominant
                // step never falls back to vertical. The next step tries again.
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    if (mScrollHorizontallySupported) {
                        // The start comes from the down event e1, so the total offset covers the
                        // distance from touch-down, not from where the axis was locked.
                        mStartScrollPosition = e1.getX();
                        mState = STATE_SCROLLING_HORIZONTALLY;
                    }
                } else if (mScrollVerticallySupported) {
                    mStartScrollPosition = e1.getY();
                    mState = STATE_SCROLLING_VERTICALLY;
                }
            }
            int offset;
            switch (mState) {
                case STATE_SCROLLING_HORIZONTALLY:
                    offset = computeScrollOffset(e2.getX());
                    if (mListener != null) {
                        // GestureDetector gives distanceX as previous minus current position, so
                        // the negated value is positive when the finger moves right (or down for
                        // Y).
                        mListener.onScrollHorizontally(mTouchArea, (int) -distanceX, offset);
                    }
                    return true;
                case STATE_SCROLLING_VERTICALLY:
                    offset = computeScrollOffset(e2.getY());
                    if (mListener != null) {
                        mListener.onScrollVertically(mTouchArea, (int) -distanceY, offset);
                    }
                    return true;
            }
            // Reached while idle with no axis chosen, or while pinching.
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Confirmed single taps are used only when double clicks are on; GestureDetector then
            // waits out the double-tap timeout before confirming.
            if (!mDoubleClickSupported) {
                return false;
            }
            if (mListener == null
                || !mListener.onClick()) {
                return false;
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // With double clicks off, the click fires on tap-up without waiting, which is why this
            // check is the reverse of the one in onSingleTapConfirmed.
            if (mDoubleClickSupported) {
                return false;
            }
            if (mListener == null
                || !mListener.onClick()) {
                return false;
            }
            return true;
        }
    };

    public MediaGestureDetector(Context context) {
        this(context, null);
    }

    public MediaGestureDetector(Context context, OnMediaGestureListener listener) {
        // The density must be read before the DP setters below convert their defaults. Long press
        // is disabled, so a held finger can still turn into a scroll.
        mDensity = context.getResources().getDisplayMetrics().density;
        mGestureDetector = new GestureDetector(context, mOnGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);
        setOnGestureListener(listener);

        setScrollBorderDP(DEFAULT_SCROLL_BORDER);
        setMinDebugDistanceDP(DEFAULT_MIN_DEBUG_DISTANCE_DP);
        setMinPinchDistanceDP(DEFAULT_MIN_PINCH_DISTANCE_DP);
        setSideGestureDistance(DEFAULT_SIDE_GESTURE_DISTANCE);
    }

    private boolean checkTestingDebug(View view, MotionEvent event) {
        float clickDistance = mMinDebugDistance;
        // Tests for a square of side mMinDebugDistance at the top-right corner. For example, with
        // width 1080 and side 160, x shifts to eventX - 920, so eventX must be in [920, 1080) and
        // eventY in [0, 160).
        float x = event.getX() - view.getWidth() + clickDistance;
        float y = event.getY();
        return x >= 0 && x < clickDistance && y >= 0 && y < clickDistance;
    }

    private static float computePinchDistance(float x, float y) {
        // Returns the squared length with no square root, so every pinch threshold is kept in
        // squared pixels.
        return x * x + y * y;
    }

    private static float computePinchDistance(MotionEvent e) {
        if (e.getPointerCount() >= 2) {
            float x = e.getX(0) - e.getX(1);
            float y = e.getY(0) - e.getY(1);
            return computePinchDistance(x, y);
        }
        // -1 means fewer than two pointers; a squared length is never negative.
        return -1;
    }

    /**
     * Returns true only when the listener accepted a pinch. That one event is then kept from the
     * GestureDetector.
     */
    private boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel ends every gesture. The finish callback receives the last offset
                // from computeScrollOffset, and a pinch ends without any callback.
                mScrollDown = false;
                if (mListener != null) {
                    switch (mState) {
                        case STATE_SCROLLING_HORIZONTALLY:
                            mListener.onFinishScrollHorizontally(mScrollOffset);
                            break;
                        case STATE_SCROLLING_VERTICALLY:
                            mListener.onFinishScrollVertically(mScrollOffset);
                            break;
                    }
                }
                mState = STATE_IDEL;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger during a scroll does not start a pinch, because the state is no
                // longer idle.
                if (mState == STATE_IDEL && mPinchSupported) {
                    mStartPinchDistance = computePinchDistance(event);
                    mState = STATE_PINCHING;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == STATE_PINCHING) {
                    float pinchDistance =
                        computePinchDistance(event);
                    if (pinchDistance >= 0) {
                        // This compares squared lengths with 2·d². Example at density 2: the
                        // default 150dp is 300px, so the limit is 180000. Fingers starting 400px
                        // apart (160000) trigger a widen above 340000 (about 583px). Narrowing
                        // from there can never trigger, since 160000 - 180000 is negative. The
                        // start value is not updated, so every later move past the limit calls
                        // onPinch again.
                        pinchDistance -= mStartPinchDistance;
                        if (Math.abs(pinchDistance) > mMinPinchDistance) {
                            if (mListener != null
                                && mListener.onPinch(pinchDistance < 0)) {
                                return true;
                            }
                        }
                    } else {
                        // The move has fewer than two pointers, so the pinch ends without a
                        // callback.
                        mState = STATE_IDEL;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // getPointerCount still includes the lifting pointer, so a count of 2 means only
                // one finger will remain.
                if (mState == STATE_PINCHING
                    && event.getPointerCount() <= 2) {
                    mState = STATE_IDEL;
                }
                break;
        }
        return false;
    }

    private void updateSize(View view) {
        // A null view gives a size of 0, so the border tests in onDown and computeTouchArea then
        // match no point.
        if (view == null) {
            mWidth = 0;
            mHeight = 0;
        } else {
            mWidth = view.getWidth();
            mHeight = view.getHeight();
        }
    }

    public boolean onContainerTouchEvent(View view, MotionEvent event) {
        // The size is refreshed on every event, so layout changes are picked up without a separate
        // call.
        updateSize(view);
        if (!handleTouchEvent(event)) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        // Does the same work as onContainerTouchEvent and also always returns true, so the view
        // keeps receiving the rest of the gesture.
        updateSize(view);
        if (!handleTouchEvent(event)) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * 设置是否支持双击.
     *
     * @param doubleClickSupported 是否支持双击
     */
    public void setDoubleClickSupported(boolean doubleClickSupported) {
        mDoubleClickSupported = doubleClickSupported;
    }

    /**
     * 设置触发调试的最小距离（单位：DP）.
     *
     * @param distanceDP 触发调试的最小距离（单位：DP）
     */
    public void setMinDebugDistanceDP(float distanceDP) {
        // Converts using the density captured in the constructor; for example 80dp at density 2
        // gives 160px.
        setMinDebugDistancePX(distanceDP * mDensity);
    }

    /**
     * 设置触发调试的最小距离（单位：PX）.
     *
     * @param distancePX 触发调试的最小距离（单位：PX）
     */
    public void setMinDebugDistancePX(float distancePX) {
        mMinDebugDistance = distancePX;
    }

    /**
     * 设置触发缩放的最小距离（单位：DP）.
     *
     * @param distanceDP 触发缩放的最小距离（单位：DP）
     */
    public void setMinPinchDistanceDP(float distanceDP) {
        setMinPinchDistancePX(distanceDP * mDensity);
    }

    /**
     * 设置触发缩放的最小距离（单位：PX）.
     *
     * @param distancePX 触发缩放的最小距离（单位：PX）
     */
    public void setMinPinchDistancePX(float distancePX) {
        // Stored squared to match computePinchDistance: 300px becomes 300² + 300² = 180000. A
        // value of zero or less stores 0, so any nonzero change in squared length triggers a
        // pinch.
        if (distancePX > 0) {
            mMinPinchDistance = computePinchDistance(distancePX, distancePX);
        } else {
            mMinPinchDistance = 0;
        }
    }

    /**
     * 设置手势监听.
     *
     * @param listener 手势监听
     */
    public void setOnGestureListener(OnMediaGestureListener listener) {
        mListener = listener;
    }

    /**
     * 设置是否支持缩放.
     *
     * @param pinchSupported 是否支持缩放
     */
    public void setPinchSupported(boolean pinchSupported) {
        mPinchSupported = pinchSupported;
    }

    /**
     * 设置边缘偏移值（单位：DP）.
     *
     * @param borderDP 边缘偏移值（单位：DP）
     */
    public void setScrollBorderDP(float borderDP) {
        setScrollBorderPX(borderDP * mDensity);
    }

    /**
     * 设置边缘偏移值（单位：PX）.
     *
     * @param borderPX 边缘偏移值（单位：PX）
     */
    public void setScrollBorderPX(float borderPX) {
        mScrollBorder = borderPX;
    }

    /**
     * 设置是否支持水平滑动.
     *
     * @param scrollHorizontallySupported 是否支持水平滑动
     */
    public void setScrollHorizontallySupported(boolean scrollHorizontallySupported) {
        mScrollHorizontallySupported = scrollHorizontallySupported;
    }

    /**
     * 设置是否支持垂直滑动.
     *
     * @param scrollVerticallySupported 是否支持垂直滑动
     */
    public void setScrollVerticallySupported(boolean scrollVerticallySupported) {
        mScrollVerticallySupported = scrollVerticallySupported;
    }

    /**
     * 设置自定义的侧边手势长度百分比.
     *
     * @param distance 设置自定义的侧边手势长度
     */
    public void setSideGestureDistance(int distance) {
        // Stores the fraction of the inner width given to each side area: 2 gives 0.5 and 4 gives
        // 0.25. Float division means 0 yields Infinity instead of throwing.
        mSideGestureDistance = (1f / distance);
    }

    /**
     * 测试调试手势.
     *
     * @param view  View对象
     * @param event 触摸事件
     */
    public void testDebug(View view, MotionEvent event) {
        // Works apart from onTouchEvent, so the caller must feed it events too. Holding the corner
        // area for DEBUG_TIMEOUT fires onDebug, while moving out, lifting or cancelling removes
        // the pending message.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (checkTestingDebug(view, event)) {
                    mTestingDebug = true;
                    mHandler.removeMessages(MSG_DEBUG);
                    // Removing first leaves at most one pending debug message, so a repeated down
                    // restarts the timeout.
                    mHandler.sendEmptyMessageDelayed(MSG_DEBUG, DEBUG_TIMEOUT);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTestingDebug
                    && !checkTestingDebug(view, event)) {
                    mHandler.removeMessages(MSG_DEBUG);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTestingDebug) {
                    mHandler.removeMessages(MSG_DEBUG);
                }
                break;
        }
    }

    /**
     * Maps scroll offsets onto a value within 0 to 1, and rebases whenever the value hits an end
     * so that reversing direction responds at once.
     */
    public static final class ScrollHelper {
        private boolean mStarted;
        private float mStartValue;
        private float mStartTotalOffset;
        private float mCurrentTotalOffset;

        private static float fix(float value) {
            // Values within 0.001 of either end snap to exactly 0 or 1; anything outside the range
            // is clamped.
            if (value < 0.001f) {
                return 0f;
            } else if (value > 0.999f) {
                return 1f;
            }
            return value;
        }

        public float getScrollPercent() {
            // Example: start value 0.5 taken at total offset 0.1; at current offset 0.3 it returns
            // 0.5 + 0.3 - 0.1 = 0.7.
            return fix(mStartValue + mCurrentTotalOffset - mStartTotalOffset);
        }

        public boolean isStarted() {
            return mStarted;
        }

        public void reset() {
            mStarted = false;
        }

        public void scroll(int scrollOffset, float nextValue, float nextTotalOffset) {
            mCurrentTotalOffset = nextTotalOffset;
            // Because && binds tighter than ||, this rebases on the first call, when moving
            // negative with the value at 0 or below, or when moving positive with the value at 1
            // or above. So overscroll past an end is discarded.
            if ((!mStarted || scrollOffset < 0 && nextValue <= 0) ||
                (scrollOffset > 0 && nextValue >= 1)) {
                mStarted = true;
                mStartValue = nextValue;
                mStartTotalOffset = nextTotalOffset;
            }
        }
    }

    /**
     * 手势监听.
     */
    public interface OnMediaGestureListener {
        /**
         * 通知视图被点击.
         *
         * @return 是否已处理
         */
        boolean onClick();

        /**
         * 通知视图需要执行调试.
         */
        void onDebug();

        /**
         * 通知视图被双击.
         *
         * @return 是否已处理
         */
        boolean onDoubleClick();

        /**
         * 完成水平滑动
         *
         * @param totalOffset 总偏移值
         */
        void onFinishScrollHorizontally(int totalOffset);

        /**
         * 完成垂直滑动.
         *
         * @param totalOffset 总偏移值
         */
        void onFinishScrollVertically(int totalOffset);

        /**
         * 通知视图大小需要改变.
         *
         * @param narrow true表示缩小，false表示放大
         * @return 是否已处理
         */
        boolean onPinch(boolean narrow);

        /**
         * 水平滑动回调.
         *
         * @param touchArea    触摸的区域（TOUCH_AREA_*）
         * @param changeOffset 变化的偏移值（可正可负）
         * @param totalOffset  总偏移值
         */
        void onScrollHorizontally(int touchArea, int changeOffset, int totalOffset);

        /**
         * 垂直滑动回调.
         *
         * @param touchArea    触摸的区域（TOUCH_AREA_*）
         * @param changeOffset 变化的偏移值（可正可负）
         * @param totalOffset  总偏移值
         */
        void onScrollVertically(int touchArea, int changeOffset, int totalOffset);
    }
}
