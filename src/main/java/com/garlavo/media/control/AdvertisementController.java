/*
 * Shows advertisement progress in a view that can be bound to a player and to an advertisement
 * independently. Binding an advertisement builds an AdvertisementState that precomputes where each
 * ad starts and ends within the whole sequence, then starts a HandlerTimer. Each tick re-reads the
 * advertisement's current index and position into that state and passes it to
 * onAdvertisementStateChanged for subclasses to render. Unbinding sets the state to null, which
 * makes the next tick return a negative interval and stop the timer.
 */
package com.garlavo.media.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.garlavo.media.control.assist.HandlerTimer;

/**
 * Base class for building customized advertisement controller. The controller is bound to a
 * {@link MediaControl} and periodically tracks the playing progress of a bound
 * {@link MediaAdvertisement}.
 */
public class AdvertisementController extends FrameLayout {

    private static final long INTERVAL = 500L;
    protected AdvertisementState mAdvertisementState;
    protected MediaControl mPlayer;
    /**
     * Each tick first asks canUpdateAdvertisement, so a subclass that overrides it can halt
     * updates even while a state is bound.
     */
    private final HandlerTimer mAdvertisementTimer = new HandlerTimer() {

        @Override
        protected long onUpdate() {
            long interval;

            if (canUpdateAdvertisement()) {
                interval = INTERVAL;

                AdvertisementState state = mAdvertisementState;

                state.update();
                onAdvertisementStateChanged(state);
            } else {
                // a negative interval stops the timer
                interval = -1L;
            }

            return interval;
        }

    };

    public AdvertisementController(final Context context) {
        super(context);
    }

    public AdvertisementController(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvertisementController(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Gate for both starting the timer and keeping it running; by default it is true exactly while
     * a state is bound.
     */
    protected boolean canUpdateAdvertisement() {
        return mAdvertisementState != null;
    }

    public final AdvertisementState getAdvertisementState() {
        return mAdvertisementState;
    }

    public final MediaControl getPlayer() {
        return mPlayer;
    }

    public final boolean isAdvertisementAvailable() {
        return mAdvertisementState != null;
    }

    public final boolean isPlayerAvailable() {
        return mPlayer != null;
    }

    protected void onAdvertisementStateChanged(final AdvertisementState advertisementState) {
    }

    /**
     * The state is created before the timer starts because startUpdateAdvertisement refuses to
     * start without one; rebinding replaces the state and the next tick reads the new one.
     */
    protected void onBindAdvertisement(final MediaAdvertisement advertisement) {
        mAdvertisementState = new AdvertisementState(advertisement);
        startUpdateAdvertisement();
    }

    protected void onBindPlayer(final MediaControl player) {
        mPlayer = player;
    }

    /**
     * No explicit stop is needed: the timer ends itself on its next tick once it sees the null
     * state.
     */
    protected void onUnbindAdvertisement() {
        mAdvertisementState = null;
    }

    protected void onUnbindPlayer() {
        mPlayer = null;
    }

    /**
     * Proxy of {@link MediaControl#releaseMedia()}.
     *
     * @see MediaControl#releaseMedia()
     */
    public void releaseMedia() {
        if (mPlayer != null) {
            mPlayer.releaseMedia();
        }
    }

    /**
     * Send command for performing a skip of current advertisement.
     *
     * @throws UnsupportedOperationException if skipping is not supported.
     */
    public void skipAdvertisement() throws UnsupportedOperationException {
        // Subclasses that support skipping override this; the base class always refuses.
        throw new UnsupportedOperationException();
    }

    protected void startUpdateAdvertisement() {
        if (!canUpdateAdvertisement()) {
            return;
        }

        mAdvertisementTimer.startUpdate();
    }

    public static class AdvertisementState {

        private final MediaAdvertisement mAdvertisement;
        private final int mCount;
        private final long[] mDurationArray;
        private final long[] mPositionArray;
        private final long mDuration;

        private int mCurrentIndex;
        private long mCurrentDuration;
        private long mCurrentPosition;

        /**
         * Builds two prefix-sum arrays: positionArray holds each ad's start offset and
         * durationArray its end offset. For ad durations 10000, 5000 and 8000 ms they become [0,
         * 10000, 15000] and [10000, 15000, 23000], with mDuration 23000.
         */
        AdvertisementState(final MediaAdvertisement advertisement) {
            super();

            final int count = advertisement.getCount();
            final long[] positionArray = new long[count];
            final long[] durationArray = new long[count];
            long duration = 0;

            for (int i = 0; i < count; i++) {
                positionArray[i] = duration;
                duration += advertisement.getDuration(i);
                durationArray[i] = duration;
            }

            mCount = count;
            mDuration = duration;
            mDurationArray = durationArray;
            mPositionArray = positionArray;
            mAdvertisement = advertisement;

            // Called last because update reads mCount and both arrays, which must be assigned
            // first.
            update();
        }

        public MediaAdvertisement getAdvertisement() {
            return mAdvertisement;
        }

        public int getCount() {
            return mCount;
        }

        public int getCurrentIndex() {
            return mCurrentIndex;
        }

        /**
         * Get remaining of current advertisement in milliseconds.
         */
        public long getCurrentRemaining() {
            return mCurrentDuration - mCurrentPosition;
        }

        /**
         * Adds the rest of the current ad to all later ones: with the arrays above at index 1 and
         * position 2000, 23000 - 10000 - 2000 gives 11000. The count check avoids indexing empty
         * arrays.
         */
        public long getRemaining() {
            return mCount == 0 ? 0 : mDuration - mPositionArray[mCurrentIndex] - mCurrentPosition;
        }

        /**
         * Copies the advertisement's live index and position into this state. An in-range index
         * takes the ad's length as end minus start offset; an out-of-range index is clamped into
         * 0..count-1 with zero position and length, and with count 0 the clamp still ends at 0.
         */
        void update() {
            int index;
            long position;
            long duration;

            index = mAdvertisement.getCurrentIndex();

            if (index >= 0 && index < mCount) {
                position = mAdvertisement.getCurrentPosition();
                duration = mDurationArray[index] - mPositionArray[index];
            } else {
                index = Math.min(index, mCount - 1);
                index = Math.max(index, 0);
                position = 0;
                duration = 0;
            }

            mCurrentIndex = index;
            // Position is clamped into 0..duration so getCurrentRemaining never goes negative; at
            // index 1 with position 2000 and length 5000 it gives 3000.
            mCurrentPosition = Math.min(position, duration);
            mCurrentPosition = Math.max(mCurrentPosition, 0);
            mCurrentDuration = duration;
        }

    }

    /**
     * Interface for customizing the way to format advertisement remaining time.
     */
    public static interface AdvertisementFormat {

        /**
         * @param index The zero-based index of the advertisement that is currently playing.
         * @param count Total number of advertisements
         * @return The formatted advertisement counter.
         */
        CharSequence formatCounter(int index, int count);

        /**
         * @param milliseconds Remaining of the current advertisement in milliseconds.
         * @return The formatted advertisement remaining.
         */
        CharSequence formatRemaining(long milliseconds);

    }

}
