/*
 * Binds optional text labels and a stop button to advertisement playback state, inside a view
 * built on AdvertisementController. Child view ids are read from XML attributes during
 * construction and resolved to real children in onFinishInflate, since the children do not exist
 * earlier. Each label setter asks the base class to start updating. On each state change, every
 * bound label is refreshed through one shared AdvertisementFormat, which defaults to
 * CommonAdvertisementFormat on first use. Stopping asks an optional listener first and releases
 * the media only when the listener does not claim the stop.
 */
package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garlavo.media.R;
import com.garlavo.media.control.AdvertisementController;

/**
 * A common implementation of {@link AdvertisementController} which provides all the common GUI labels and buttons.
 */
public class CommonAdvertisementController extends AdvertisementController {

    private TextView mCounter;
    private int mCounterId;
    private TextView mRemaining;
    private int mRemainingId;
    private TextView mCurrentRemaining;
    private int mCurrentRemainingId;
    private AdvertisementFormat mAdvertisementFormat;
    private int mStopId;
    private OnStopListener mOnStopListener;

    public CommonAdvertisementController(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonAdvertisementController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public CommonAdvertisementController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private TextView findText(int id) {
        View child = findViewById(id);
        // Returns null when no child has this id or the child is not a TextView; the setters then
        // store null, and that label is simply skipped during updates.
        return child instanceof TextView ? (TextView) child : null;
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.M_CommonAdvertisementController, 0, 0);
        mStopId = typedArray.getResourceId(R.styleable.M_CommonAdvertisementController_m_stop, mStopId);
        mCounterId = typedArray.getResourceId(R.styleable.M_CommonAdvertisementController_m_counter, mCounterId);
        mRemainingId = typedArray.getResourceId(R.styleable.M_CommonAdvertisementController_m_remaining, mRemainingId);
        mCurrentRemainingId = typedArray.getResourceId(R.styleable.M_CommonAdvertisementController_m_currentRemaining, mCurrentRemainingId);
        // The TypedArray is pooled, so it must be recycled once the ids are copied out.
        typedArray.recycle();
    }

    private void initialize(Context context, AttributeSet attrs) {
        // -1 marks an id as unset. These defaults are assigned before initStyleable, so
        // getResourceId falls back to -1 for any missing attribute and onFinishInflate skips that
        // lookup.
        mStopId = -1;
        mCounterId = -1;
        mRemainingId = -1;
        mCurrentRemainingId = -1;
        initStyleable(context, attrs);
    }

    @Override
    protected boolean canUpdateAdvertisement() {
        // With no label bound there is nothing to draw, so updates are refused even when the base
        // class would allow them.
        return super.canUpdateAdvertisement() && (mCounter != null || mRemaining != null || mCurrentRemaining != null);
    }

    public AdvertisementFormat getFormat() {
        if (mAdvertisementFormat == null) {
            mAdvertisementFormat = new CommonAdvertisementFormat();
        }
        return mAdvertisementFormat;
    }

    @Override
    protected void onAdvertisementStateChanged(AdvertisementState state) {
        final AdvertisementFormat format = getFormat();
        if (mCounter != null) {
            // The state index is shifted by one for display, so index 0 of 3 ads is passed to the
            // formatter as 1 of 3.
            final int index = state.getCurrentIndex() + 1;
            final int count = state.getCount();
            final CharSequence text = format.formatCounter(index, count);
            mCounter.setText(text);
        }

        if (mRemaining != null) {
            final long adRemaining = state.getRemaining();
            final CharSequence text = format.formatRemaining(adRemaining);
            mRemaining.setText(text);
        }

        if (mCurrentRemaining != null) {
            final long adCurrentRemaining = state.getCurrentRemaining();
            final CharSequence text = format.formatRemaining(adCurrentRemaining);
            mCurrentRemaining.setText(text);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Ids resolve only here, after inflation, because findViewById cannot see the children
        // while the constructor runs.
        if (mStopId != -1) {
            setStopButton(mStopId);
        }
        if (mCounterId != -1) {
            setCounter(mCounterId);
        }
        if (mRemainingId != -1) {
            setRemaining(mRemainingId);
        }
        if (mCurrentRemainingId != -1) {
            setCurrentRemaining(mCurrentRemainingId);
        }
    }

    public CommonAdvertisementController setCounter(int id) {
        return setCounter(findText(id));
    }

    public CommonAdvertisementController setCounter(TextView counter) {
        mCounter = counter;
        // Called after the field is set, so an update started now can already fill the newly bound
        // label.
        startUpdateAdvertisement();
        return this;
    }

    public CommonAdvertisementController setCurrentRemaining(int id) {
        return setCurrentRemaining(findText(id));
    }

    public CommonAdvertisementController setCurrentRemaining(TextView currentRemaining) {
        mCurrentRemaining = currentRemaining;
        startUpdateAdvertisement();
        return this;
    }

    public void setFormat(AdvertisementFormat format) throws NullPointerException {
        // Null is rejected because getFormat only builds the default when no format has been
        // stored, and the update path expects a non-null format.
        if (format == null) {
            throw new NullPointerException("Format must not be null.");
        }
        mAdvertisementFormat = format;
    }

    public void setOnStopListener(OnStopListener listener) {
        mOnStopListener = listener;
    }

    public CommonAdvertisementController setRemaining(int id) {
        return setRemaining(findText(id));
    }

    public CommonAdvertisementController setRemaining(TextView remaining) {
        mRemaining = remaining;
        startUpdateAdvertisement();
        return this;
    }

    public CommonAdvertisementController setStopButton(int id) {
        // findViewById may return null; setStopButton then attaches nothing and just returns this.
        return setStopButton(findViewById(id));
    }

    public CommonAdvertisementController setStopButton(View stop) {
        if (stop != null) {
            stop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stop();
                }
            });
        }
        return this;
    }

    public void stop() {
        // A listener returning true takes over the stop. With no listener, or one returning false,
        // the media is released here.
        if (mOnStopListener == null || !mOnStopListener.onStop(this)) {
            releaseMedia();
        }
    }

    public interface OnStopListener {
        boolean onStop(CommonAdvertisementController controller);
    }

}
