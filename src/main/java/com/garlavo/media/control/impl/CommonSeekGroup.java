package com.garlavo.media.control.impl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garlavo.media.R;
import com.garlavo.media.control.VideoController.SeekState;
import com.garlavo.media.control.VideoController.SeekStateObserver;
import com.garlavo.media.control.VideoController.SeekStateProvider;
import com.garlavo.media.control.VideoController.SeekStateProvider.OnSeekStateChangeListener;

/**
 * A group to hold seekbar, current position and duration. And you can implement it as
 * SeekStateObserver and SeekStateProvider.
 */
public class CommonSeekGroup extends RelativeLayout implements SeekStateObserver, SeekStateProvider {

    private int mSeekBarId;
    private int mDurationId;
    private int mPositionId;
    private boolean mUseSeekPosition;

    private SeekBar mSeekBar;
    private TextView mDuration;
    private TextView mPosition;

    private OnSeekStateChangeListener mOnSeekStateChangeListener;

    public CommonSeekGroup(Context context) {
        super(context);
        initialize(context, null);
    }

    public CommonSeekGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    private void initStyleable(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.M_CommonSeekGroup, 0, 0);
        mSeekBarId = a.getResourceId(R.styleable.M_CommonSeekGroup_m_seekBarId, mSeekBarId);
        mDurationId = a.getResourceId(R.styleable.M_CommonSeekGroup_m_durationId, mDurationId);
        mPositionId = a.getResourceId(R.styleable.M_CommonSeekGroup_m_positionId, mPositionId);
        a.recycle();
    }

    /**
     * Initialize the variables and something else.
     *
     * @param context the context of this view
     * @param attrs the attribute set of this view
     */
    private void initialize(Context context, AttributeSet attrs) {
        mUseSeekPosition = true;
        // -1 means no view. Attribute values replace these defaults, and a missing attribute keeps
        // -1.
        mSeekBarId = -1;
        mPositionId = -1;
        mDurationId = -1;
        initStyleable(context, attrs);
    }

    /**
     * Notify the changing seeking state to the state listener.
     *
     * @param state the seeking state.
     */
    private void notifyDraggingStateChanged(int state) {
        if (mOnSeekStateChangeListener == null) return;
        mOnSeekStateChangeListener.onSeekStateChanged(this, state);
    }

    @Override
    public float getPercent() {
        // 0 without a seek bar; with max 0 the division yields NaN.
        return mSeekBar != null ? (float) mSeekBar.getProgress() / mSeekBar.getMax() : 0;
    }

    @Override
    public long getSeekPosition() {
        return -1;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Children exist only once inflation finishes, so ids are resolved here rather than in the
        // constructor.
        if (mSeekBarId != -1) {
            final SeekBar seekBar = findViewById(mSeekBarId);
            setSeekBar(seekBar);
        }

        if (mDurationId != -1) {
            final TextView durationText = findViewById(mDurationId);
            setDuration(durationText);
        }

        if (mPositionId != -1) {
            final TextView positionText = findViewById(mPositionId);
            setPosition(positionText);
        }
    }

    @Override
    public void onStateChanged(SeekState state) {
        final boolean enabled = state.available;

        if (mDuration != null) {
            mDuration.setEnabled(enabled);
            mDuration.setText(state.durationString);
        }

        if (mPosition != null) {
            mPosition.setEnabled(enabled);
            // The media position replaces the seek position only while dragging after
            // setUseSeekPosition(false).
            if (mUseSeekPosition || !state.dragging) {
                mPosition.setText(state.positionString);
            } else {
                mPosition.setText(state.mediaPositionString);
            }
        }

        final SeekBar seekBar = mSeekBar;
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
            if (enabled) {
                // Truncates: max 1000 and percent 0.25 give 250.
                seekBar.setProgress((int) (seekBar.getMax() * state.percent));
            } else {
                // An unavailable live stream sits at the end; anything else at the start.
                seekBar.setProgress(state.live ? seekBar.getMax() : 0);
            }
        }
    }

    /**
     * Sets the duration text view for displaying the stream's duration
     *
     * @param durationText the text view
     */
    public void setDuration(@Nullable TextView durationText) {
        // A text view that is itself a SeekStateObserver is not stored, so onStateChanged never
        // writes to it.
        if (durationText instanceof SeekStateObserver) {
            mDuration = null;
        } else {
            mDuration = durationText;
        }
    }

    @Override
    public void setOnSeekStateChangeListener(OnSeekStateChangeListener l) {
        mOnSeekStateChangeListener = l;
    }

    /**
     * Sets the position text view for displaying the stream's seeking position.
     *
     * @param positionText the text view
     */
    public void setPosition(@Nullable TextView positionText) {
        if (positionText instanceof SeekStateObserver) {
            mPosition = null;
        } else {
            mPosition = positionText;
        }
    }

    /**
     * Sets the seek bar for displaying the seeking state of the stream.
     *
     * @param seekBar the seek bar
     */
    public void setSeekBar(@Nullable SeekBar seekBar) {
        // Passing the same bar again changes nothing and keeps its listener.
        if (mSeekBar == seekBar) return;

        if (mSeekBar != null) {
            // Detaches this group's listener from the previous bar.
            mSeekBar.setOnSeekBarChangeListener(null);
        }

        // A bar that is a SeekStateProvider does not get this group's listener; it is a provider
        // itself.
        if (seekBar != null && !(seekBar instanceof SeekStateProvider)) {
            seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        }

        // An observer bar is not stored, so onStateChanged leaves its progress alone and
        // getPercent returns 0.
        if (seekBar instanceof SeekStateObserver) {
            mSeekBar = null;
        } else {
            mSeekBar = seekBar;
        }
    }

    /**
     * Configures which position this group shows while the user drags the seek bar.
     *
     * If set false, this group shows the media position while the user drags the seek bar,
     * otherwise, it shows the seek position.
     *
     * @param b whether to use seek position priority
     */
    public void setUseSeekPosition(boolean b) {
        mUseSeekPosition = b;
    }

    // Dragging state codes: 1 start, 2 tracking, 0 stop.
    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves report tracking; setProgress in onStateChanged does not.
            if (fromUser) notifyDraggingStateChanged(2);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            notifyDraggingStateChanged(1);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            notifyDraggingStateChanged(0);
        }
    };
}
