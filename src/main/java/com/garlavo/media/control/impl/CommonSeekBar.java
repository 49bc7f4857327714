package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;
import com.garlavo.media.control.VideoController.SeekState;
import com.garlavo.media.control.VideoController.SeekStateObserver;
import com.garlavo.media.control.VideoController.SeekStateProvider;
import com.garlavo.media.control.VideoController.SeekStateProvider.OnSeekStateChangeListener;

/**
 * Here is a seekbar has a popup. And you can use it as SeekStateObserver and SeekStateProvider.
 */
public class CommonSeekBar extends AppCompatSeekBar implements SeekStateObserver, SeekStateProvider {

    /**
     * Scratch buffers shared by every instance so no arrays are allocated on each popup update;
     * their contents only mean something within a single updatePopup call.
     */
    private static final int[] TEMP_LOCATION = new int[2];
    private static final Rect TEMP_RECT = new Rect();
    /**
     * Size 0 with UNSPECIFIED lets the popup content measure to its own natural size.
     */
    private static final int MEASURE_SPEC = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    private Drawable mThumb;

    private boolean mDragging;

    private PopupWindow mPopup;

    private View mPopupContent;

    private int mPopupLayoutId;

    private int mPopupContentResource;

    private OnSeekBarChangeListener mUserOnSeekBarChangeListener;

    private OnSeekStateChangeListener mOnSeekStateChangeListener;


    public CommonSeekBar(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private int getAvailableLeft() {
        return getPaddingLeft();
    }

    /**
     * Track width the thumb center can travel. Example: width 500, thumb offset 10, padding 20 and
     * 20, thumb 20 wide gives 500 + 20 - 40 - 20 = 460.
     */
    private int getAvailableWidth() {
        final int width = getWidth() + getThumbOffset() * 2 - (getPaddingLeft() + getPaddingRight());
        if (mThumb != null) {
            return width - mThumb.getIntrinsicWidth();
        }

        return width;
    }

    /**
     * Thumb x relative to this view. With left padding 20, available width 460 and 50% progress,
     * this is 20 + 230 = 250.
     */
    private int getProgressX() {
        return getAvailableLeft() + (int) (getPercent() * getAvailableWidth());
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonSeekBar, 0, 0);
        mPopupLayoutId = a.getResourceId(R.styleable.M_CommonSeekBar_m_popupContentLayout, 0);
        a.recycle();
    }

    /**
     * Initialize the variables and something else.
     *
     * @param context the context of this view
     * @param attrs the attribute set of this view
     */
    private void initialize(Context context, AttributeSet attrs) {
        initStyleable(context, attrs);
        // Calls the parent setter because this class's override only stores the user's listener;
        // the internal listener holds the real slot and forwards to the user's.
        super.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * Notify the changing seeking state to the state listener
     *
     * @param state the seeking state
     */
    private void notifyDraggingStateChanged(int state) {
        if (mOnSeekStateChangeListener == null) return;
        mOnSeekStateChangeListener.onSeekStateChanged(this, state);
    }

    /**
     * Called while creating popup window for this view
     *
     * @param context the context of this view
     * @return the popup window for this view
     */
    protected PopupWindow createPopup(Context context) {
        PopupWindow popup = new PopupWindow(context);
        popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(false);
        return popup;
    }

    /**
     * Returns the popup offset of x axis to the thumb.
     *
     * @return the offset
     */
    protected int getOffsetX() {
        // The default centers the popup on the thumb: content 120 px wide gives -60.
        return (int) (-mPopupContent.getMeasuredWidth() / 2f);
    }

    @Override
    public float getPercent() {
        // Float division; with max 0 the result is NaN rather than an exception.
        return (float) getProgress() / getMax();
    }

    /**
     * Gets the popup content view
     *
     * @return the content view of the popup
     */
    @Nullable
    public View getPopupContent() {
        return mPopupContent;
    }

    /**
     * Gets the popup window
     *
     * @return the popup window
     */
    @NonNull
    public PopupWindow getPopupWindow() {
        return mPopup;
    }

    @Override
    public long getSeekPosition() {
        // Always -1 in this class.
        return -1;
    }

    /**
     * Gets the state of the seeking
     *
     * @return true means user is seeking the view, otherwise false
     */
    protected boolean isDragging() {
        return mDragging;
    }

    /**
     * Gets whether the popup is showable
     *
     * @return true means the popup is showable, otherwise false
     */
    public boolean isPopupShowable() {
        // isShown also requires every ancestor to be visible, so hiding a parent dismisses the
        // popup on the next update.
        return isDragging() && mPopupContent != null && isShown();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePopupState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The popup is created here unless setting content already created it. Content from the
        // attribute is applied afterwards so it has a popup to go into.
        if (mPopup == null) mPopup = createPopup(getContext());
        if (mPopupLayoutId != 0) {
            setPopupContent(mPopupLayoutId);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Repositions only when the bounds actually changed.
        if (changed) {
            updatePopupState();
        }
    }

    /**
     * Called while the popup content change
     *
     * @param contentView the content view for the popup
     */
    protected void onPopupContentChanged(View contentView) {
        mPopupContent = contentView;
        if (mPopup == null) mPopup = createPopup(getContext());
        mPopup.setContentView(mPopupContent);
    }

    @Override
    public void onStateChanged(SeekState state) {
        final boolean enabled = state.available;
        // Dragging must be set before setProgress, because the progress callback re-evaluates the
        // popup through isDragging.
        setDragging(state.dragging);
        setEnabled(enabled);
        if (enabled) {
            // Truncates: max 100 and percent 0.456 give 45.
            setProgress((int) (getMax() * state.percent));
        } else {
            // When unavailable, a live stream pins the thumb at the end and anything else at the
            // start.
            setProgress(state.live ? getMax() : 0);
        }

        // Runs last so the popup uses the progress set above.
        onUpdatePopupState(state);
    }

    /**
     * Update the state of the popup
     *
     * @param state the seeking state
     */
    protected void onUpdatePopupState(final SeekState state) {
        updatePopupState();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updatePopupState();
    }

    /**
     * Changes the state of seeking
     *
     * @param dragging seeking
     */
    protected void setDragging(boolean dragging) {
        mDragging = dragging;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        // Only stores the user's listener; the platform listener stays the internal one, which
        // forwards to it.
        mUserOnSeekBarChangeListener = l;
    }

    @Override
    public void setOnSeekStateChangeListener(OnSeekStateChangeListener l) {
        mOnSeekStateChangeListener = l;
    }

    /**
     * Sets the popup content with a layout res.
     *
     * @param layoutResource the resource of the layout
     */
    public void setPopupContent(@LayoutRes int layoutResource) {
        // Repeating the current resource is a no-op; 0 clears the content.
        if (mPopupContentResource == layoutResource) return;
        mPopupContentResource = layoutResource;
        if (layoutResource != 0) {
            final View content = LayoutInflater.from(getContext()).inflate(layoutResource, null);
            onPopupContentChanged(content);
        } else {
            onPopupContentChanged(null);
        }
    }

    /**
     * Sets the popup content with a explicit view
     *
     * @param contentView the content view of the popup
     */
    public void setPopupContent(@Nullable View contentView) {
        if (mPopupContent == contentView) return;
        // Resetting the resource id lets a later setPopupContent(int) with the old id inflate
        // again.
        mPopupContentResource = 0;
        onPopupContentChanged(contentView);
    }

    @Override
    public void setThumb(Drawable thumb) {
        // Kept locally because the thumb width feeds getAvailableWidth.
        mThumb = thumb;
        super.setThumb(thumb);
    }

    /**
     * Update the showing position of the popup.
     */
    protected void updatePopup() {
        getLocationOnScreen(TEMP_LOCATION);
        getWindowVisibleDisplayFrame(TEMP_RECT);
        int x = TEMP_LOCATION[0] + getProgressX();
        final View contentView = mPopupContent;
        //first measure the contentView in case it's determining its presenting aspect by the system.
        contentView.measure(MEASURE_SPEC, MEASURE_SPEC);

        //mirror the offset when the thumb is on the right half of the visible frame.
        int offsetX;
        // Compares against the center of the visible window frame, in screen coordinates like x.
        // Content is set checked on the left half and unchecked on the right half.
        if (x > (TEMP_RECT.left + TEMP_RECT.right) / 2) {
            VideoController.setChecked(contentView, false);
            // Mirrors the offset. With width 120 and getOffsetX 10, the left side gives +10 and
            // the right side -130, so the popup's right edge ends 10 px left of the thumb. The
            // default centered offset gives -60 on both sides.
            offsetX = -(contentView.getMeasuredWidth() + getOffsetX());
        }
        else {
            VideoController.setChecked(contentView, true);
            offsetX = getOffsetX();
        }
        x += offsetX;

        // Puts the popup's bottom at the top of this view. Before the content is laid out its
        // height is 0, so the measured height is used instead.
        int y = TEMP_LOCATION[1] - (mPopupContent.getHeight() <= 0 ? mPopupContent.getMeasuredHeight() : mPopupContent.getHeight());
        // update moves a showing popup in place; showAtLocation is only for the first show.
        if (mPopup.isShowing()) {
            mPopup.update(x, y, mPopup.getWidth(), mPopup.getHeight());
        } else {
            mPopup.showAtLocation(this, Gravity.LEFT | Gravity.TOP, x, y);
        }
    }

    /**
     * Update the popup state
     */
    protected void updatePopupState() {
        if (isPopupShowable()) {
            updatePopup();
        } else {
            // mPopup stays null until onFinishInflate runs or popup content is set.
            if (mPopup != null && mPopup.isShowing()) {
                mPopup.dismiss();
            }
        }
    }

    // Dragging state codes: 1 start, 2 tracking, 0 stop.
    private final OnSeekBarChangeListener mOnSeekBarChangeListener = new OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updatePopupState();
            // Only user changes report tracking, so setProgress from onStateChanged does not echo
            // back to the listener.
            if (fromUser) notifyDraggingStateChanged(2);
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            notifyDraggingStateChanged(1);
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            notifyDraggingStateChanged(0);
            if (mUserOnSeekBarChangeListener != null) {
                mUserOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        }
    };
}
