/*
 * Makes a popup for gesture feedback that shows either a fractional progress or a scroll offset
 * together with a start position. Child views are found after inflation using ids read from XML
 * attributes. A missing id stays -1, the lookup then yields null, and every update checks for that
 * null. Each notifyUiChanged refreshes the children and passes the values to an optional
 * GestureStrategy that may set a Checkable parent view. It then shows the popup at the screen
 * target if it is not already showing.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonGesturePopupLayout extends CommonPopupLayout {

    private int mCheckableParent;
    private GestureStrategy mGestureStrategy;
    private VideoController.MediaTimeFormat mMediaTimeFormat;
    private Checkable mParent;
    private int mScrollPositionId;
    private TextView mScrollPosition;
    private int mCurrentPositionId;
    private TextView mStartPosition;
    private int mSeekBarId;
    private ProgressBar mSeekBar;

    public CommonGesturePopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonGesturePopupLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Created before the attribute check so both paths have a formatter.
        mMediaTimeFormat = new CommonMediaTimeFormat(context);
        if (attrs == null) {
            // -1 equals View.NO_ID, for which findViewById returns null, so each child lookup in
            // onFinishInflate yields null.
            mCheckableParent = -1;
            mSeekBarId = -1;
            mScrollPositionId = -1;
            mCurrentPositionId = -1;
            return;
        }
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.M_GesturePopupLayout, 0, 0);
        mCheckableParent = t.getResourceId(R.styleable.M_GesturePopupLayout_m_gestureCheckableParentId, -1);
        mSeekBarId = t.getResourceId(R.styleable.M_GesturePopupLayout_m_gestureSeekBarId, -1);
        mScrollPositionId = t.getResourceId(R.styleable.M_GesturePopupLayout_m_gestureScrollPositionId, -1);
        mCurrentPositionId = t.getResourceId(R.styleable.M_GesturePopupLayout_m_gestureCurrentPositionId, -1);
        t.recycle();
    }

    private void setProgress(float progress) {
        // Without a seek bar the raw fraction is truncated, so the strategy gets 0 for anything
        // below 1.0. With a bar max of 100 and progress 0.35, both the bar and the strategy get
        // 35.
        int value = (int) progress;
        if (mSeekBar != null) {
            value = (int) (progress * mSeekBar.getMax());
            mSeekBar.setProgress(value);
        }
        GestureStrategy gestureStrategy = mGestureStrategy;
        if (gestureStrategy != null) {
            gestureStrategy.onScrollChanged(mParent, value);
        }
    }

    private void setScrollPosition(long scroll, long position, boolean forward) {
        GestureStrategy gestureStrategy = mGestureStrategy;
        if (gestureStrategy != null) {
            // The strategy gets the unadjusted scroll and position, before the sign and zero
            // changes made for display.
            gestureStrategy.onScrollChanged(mParent, scroll, position);
        }
        if (mScrollPosition != null) {
            if (forward) {
                // Forward scrolls are negated before formatting, so a scroll of -5000 with forward
                // true is formatted as 5000 with the forward flag.
                scroll = -scroll;
            }
            mScrollPosition.setText(mMediaTimeFormat.formatPosition(scroll, forward));
        }
        if (mStartPosition != null) {
            if (forward) {
                position = 0L;
            }
            mStartPosition.setText(mMediaTimeFormat.formatPosition(position, false));
        }
    }

    public void notifyUiChanged(View anchor, float progress) {
        setProgress(progress);
        if (!isShowingPopup()) {
            // The popup is shown only once; later updates only refresh its views while it is open.
            setTargetByScreen().showPopup(anchor);
        }
    }

    public void notifyUiChanged(View anchor, long scroll, long position, boolean forward) {
        setScrollPosition(scroll, position, forward);
        if (!isShowingPopup()) {
            setTargetByScreen().showPopup(anchor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mSeekBar = findViewById(mSeekBarId);
        mScrollPosition = findViewById(mScrollPositionId);
        mStartPosition = findViewById(mCurrentPositionId);
        // The view with this id must implement Checkable, or the cast throws; with id -1 the
        // result is null.
        mParent = (Checkable) findViewById(mCheckableParent);
    }

    public void setGestureStrategy(GestureStrategy gestureStrategy) {
        mGestureStrategy = gestureStrategy;
    }

    public static interface GestureStrategy {
        public void onScrollChanged(Checkable parent, int progress);

        public void onScrollChanged(Checkable parent, long scroll, long position);
    }

    public static class CommonGestureStrategy implements GestureStrategy {
        @Override
        public void onScrollChanged(Checkable parent, int progress) {
            if (parent != null) {
                // Checked for any progress above zero.
                parent.setChecked(progress > 0);
            }
        }

        @Override
        public void onScrollChanged(Checkable parent, long scroll, long position) {
            if (parent != null) {
                // Checked when scroll is at least position; for example, scroll 3000 and position
                // 2000 give checked.
                parent.setChecked(scroll >= position);
            }
        }
    }
}
