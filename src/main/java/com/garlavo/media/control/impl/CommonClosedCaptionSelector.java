/*
 * Lists closed-caption channels by name and reports the one picked to a listener. By default a
 * row's position and its channel number are the same value, through findChannel and findPosition,
 * so the names array must follow channel order. The list is empty until captions are detected.
 * resetClosedCaption updates the selection and redraws only when the availability flag or the
 * channel actually changes, and after each data change the button's drawable level follows the
 * selected position.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController;

public class CommonClosedCaptionSelector extends CommonListSelector implements VideoController.ClosedCaptionSelector {

    /**
     * Default names indexed by channel, from 0 for off up to 4.
     */
    private static final CharSequence[] DEFAULT_CLOSED_CAPTIONS_NAMES = {
            "OFF", // 0
            "CC1", // 1
            "CC2", // 2
            "DTV CC1", // 3
            "DTV CC2" // 4
    };

    private CharSequence[] mClosedCaptionNames;
    private boolean mHasClosedCaption;
    /**
     * Active channel; onReset keeps it and clears only the availability flag.
     */
    private int mChannel;

    private OnClosedCaptionChangeListener mOnClosedCaptionChangeListener;

    /**
     * Initialize the attributes.
     */
    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonClosedCaptionSelector, 0, 0);
        CharSequence[] names = a.getTextArray(R.styleable.M_CommonClosedCaptionSelector_m_closedCaptionNames);
        if (names != null) {
            // A name array given in XML replaces the defaults entirely.
            mClosedCaptionNames = names;
        }
        a.recycle();
    }

    /**
     * Initialize the view.
     *
     * @note initStyleable() will override the default value.
     */
    private void initialize(Context context, AttributeSet attrs) {
        mClosedCaptionNames = DEFAULT_CLOSED_CAPTIONS_NAMES;
        initStyleable(context, attrs);
    }

    /**
     * Identity mapping between row and channel; subclasses can override this pair to reorder or
     * offset channels, and getTitle, onItemClick and resetClosedCaption all go through it.
     */
    protected int findChannel(int position) {
        return position;
    }

    protected int findPosition(int channel) {
        return channel;
    }

    @Override
    protected int getCount() {
        // There are no rows until captions are detected, even if names are set.
        return mHasClosedCaption ? mClosedCaptionNames.length : 0;
    }

    @Override
    protected CharSequence getDescription(int position) {
        return null;
    }

    @Override
    protected CharSequence getTitle(int position) {
        final int channel = findChannel(position);
        // Any channel used as a position needs a name at that index, or the array access fails.
        return mClosedCaptionNames[channel];
    }

    @Override
    public void onClosedCaptionDetected(int channel) {
        resetClosedCaption(true, channel);
    }

    @Override
    public void onClosedCaptionSwitched(int channel) {
        resetClosedCaption(mHasClosedCaption, channel);
    }

    @Override
    protected void onDataSetChanged() {
        super.onDataSetChanged();
        int selectedPosition = getSelection();
        // A negative selection is clamped, so the drawable level is at least 0.
        selectedPosition = Math.max(selectedPosition, 0);
        VideoController.setDrawableLevel(getButton(), selectedPosition);
    }

    @Override
    protected void onItemClick(int position) {
        super.onItemClick(position);
        setSelection(position);
        notifyDataSetChanged();
        // The listener must be set while captions are available, because it is called without a
        // null check.
        if (mHasClosedCaption) {
            final int channel = findChannel(position);
            mOnClosedCaptionChangeListener.onClosedCaptionSelected(channel);
        }
    }

    @Override
    public void onReset() {
        // Keeps the channel and drops availability, which empties the list and redraws it.
        resetClosedCaption(false, mChannel);
    }

    protected void resetClosedCaption(boolean has, int channel) {
        boolean changed = false;
        // Both fields are compared before either one triggers a redraw, so a repeated notification
        // with identical values does nothing.
        if (mHasClosedCaption != has) {
            mHasClosedCaption = has;
            changed = true;
        }

        if (mChannel != channel) {
            mChannel = channel;
            changed = true;
        }

        if (changed) {
            setSelection(findPosition(channel));
            notifyDataSetChanged();
        }
    }

    /**
     * Set the names for the choices of the selector.
     *
     * @param names The new names for the choices of the selector.
     *              Must following the sequence of channels from the source, such as ["CC1", "CC2"].
     * @throws NullPointerException Names cannot be null.
     */
    public void setClosedCaptionNames(CharSequence[] names) throws NullPointerException {
        if (names == null) {
            throw new NullPointerException("Names cannot be null.");
        }

        mClosedCaptionNames = names;
        notifyDataSetChanged();
    }

    @Override
    public void setOnClosedCaptionChangeListener(OnClosedCaptionChangeListener l) {
        mOnClosedCaptionChangeListener = l;
    }

    public CommonClosedCaptionSelector(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonClosedCaptionSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }
}
