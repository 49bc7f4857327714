/*
 * Drives a repeating callback on a Handler, calling EventsListener.onInterval with a rising count
 * each period. The public methods move one shared state field between pending, running, paused and
 * stopped, and mNextTime carries the next due time between them. start arms the first tick, and
 * pause records the time left and drops the queued message. A later start resumes with that
 * remainder, and stop or release clears it. Each tick reposts itself before the listener runs.
 */
package com.garlavo.android.tracking.qos;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.garlavo.android.tracking.core.tracker.NLTrackerLog;

/**
 * Mark basic event timer
 */
class QoSTimer {

    /**
     * The only message kind queued, so removing it clears every pending tick at once.
     */
    private static final int MSG_TIMER = 1;
    /**
     * Pending
     */
    private static final int STATE_PENDING = 0;
    /**
     * Running
     */
    private static final int STATE_RUNNING = 1;
    /**
     * Paused
     */
    private static final int STATE_PAUSE = 2;
    /**
     * Stopped
     */
    private static final int STATE_STOP = 3;

    private static final String TAG = "QoS_Timer";

    private final EventsListener mListener;
    private final TimerHandler mTimerHandler;

    /**
     * Milliseconds between ticks; zero or a negative value turns every public operation into a
     * no-op through isEnabled.
     */
    private long mPeriod;
    private int mState = STATE_PENDING;
    private int mIndex = 0;
    /**
     * Holds an absolute uptimeMillis due time while running, the milliseconds left while paused,
     * and -1 after stop or release.
     */
    private long mNextTime = -1;

    public QoSTimer(final EventsListener listener, final long period) {
        mListener = listener;
        // Handler() binds to the Looper of the constructing thread, so ticks and listener calls
        // run on that thread.
        mTimerHandler = new TimerHandler();
        scheduleAtFixedRate(period);
    }

    private boolean isEnabled() {
        return mPeriod > 0;
    }

    private void resume() {
        // Accepts a remainder of 0, which pause sets when under a second was left, so the tick
        // fires at once.
        if (isEnabled() && mNextTime >= 0) {
            mState = STATE_RUNNING;
            mTimerHandler.start(mNextTime);
            NLTrackerLog.v(TAG, "Timer resume ,next timer will be " +
                    mNextTime + " ms later.");
            // Turns the stored remainder back into an absolute due time; e.g. 5000 ms left at
            // uptime 20,000 gives 25,000.
            mNextTime = SystemClock.uptimeMillis() + mNextTime;
        }
    }

    private void start(final long delayMillis) {
        if (isEnabled()) {
            // When it's in STATE_PAUSE, we should resume!
            if (mState == STATE_PENDING || mState == STATE_STOP) {
                // A fresh start waits delayMillis for the first tick, while paused and running
                // states go to resume instead.
                mState = STATE_RUNNING;
                mNextTime = SystemClock.uptimeMillis() + mPeriod;
                mTimerHandler.start(delayMillis);
                NLTrackerLog.v(TAG, "Timer be started! period: "
                        + mPeriod + " ms");
            } else {
                resume();
            }
        }
    }

    public void initState() {
        mState = STATE_PENDING;
    }

    /**
     * @return Whether it is undergoing a event callback
     */
    public boolean isInCallbackState() {
        // True while running or paused.
        return isEnabled() && mState != STATE_PENDING && mState != STATE_STOP;
    }

    /**
     * @return 是否暂停
     */
    public boolean isPaused() {
        return isEnabled() && mState == STATE_PAUSE;
    }

    /**
     * @return 是否运行
     */
    public boolean isRunning() {
        return isEnabled() && mState == STATE_RUNNING;
    }

    /**
     * Pause
     */
    public void pause() {
        if (isEnabled() && mNextTime > 0) {
            mState = STATE_PAUSE;
            // Converts the due time into time left: due at 50,000 and paused at 45,000 leaves
            // 5000, while paused at 49,400 leaves 600, which the next check rounds down to 0.
            mNextTime -= SystemClock.uptimeMillis();
            if (mNextTime < 0 || mNextTime < 1000) {
                mNextTime = 0;
            }
            mTimerHandler.stop();
            NLTrackerLog.v(TAG, "Timer pause.");
        }
    }

    /**
     * Release timer
     */
    public void release() {
        if (isEnabled()) {
            mState = STATE_PENDING;
            mNextTime = -1;
            mTimerHandler.stop();
            NLTrackerLog.v(TAG, "Timer destroy.");
        }
    }

    /**
     * Schedule the timer once
     *
     * @param period period (ms)
     */
    public void scheduleAtFixedRate(final long period) {
        if (period <= 0) {
            NLTrackerLog.e(TAG, "period time is less or equal 0!");
        }
        // Values up to 1000 are taken as seconds: 5 becomes 5000 ms and 1000 becomes 1,000,000,
        // while 1500 stays 1500 ms. Zero or negative input stays non-positive and disables the
        // timer.
        mPeriod = (period > 1000 ? period : period * 1000);
    }

    /**
     * Start timer
     */
    public void start() {
        // Uses the period as the first delay, so the first callback comes one full period after
        // start.
        start(mPeriod);
    }

    /**
     * Stop the timer
     */
    public void stop() {
        if (isEnabled()) {
            mState = STATE_STOP;
            mNextTime = -1;
            mTimerHandler.stop();
            NLTrackerLog.v(TAG, "Timer stop.");
        }
    }

    @SuppressLint("HandlerLeak")
    private class TimerHandler extends Handler {

        private void clearMessage() {
            removeMessages(MSG_TIMER);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Reposted on every tick, even when the state check below fails, so only removing the
            // message through stop, pause or release ends the chain.
            sendEmptyMessageDelayed(MSG_TIMER, mPeriod);
            mNextTime = SystemClock.uptimeMillis() + mPeriod;

            if (isInCallbackState()) {
                // The count starts at 0 and is not reset by stop, release or initState.
                mListener.onInterval(mIndex++);
            } else {
                NLTrackerLog.v(TAG, "Timer exit.");
            }
        }

        /**
         * @param delayMillis delay time
         */
        public void start(final long delayMillis) {
            // Drops any queued tick first, so at most one is pending.
            clearMessage();
            sendEmptyMessageDelayed(MSG_TIMER, delayMillis);
        }

        public void stop() {
            clearMessage();
        }
    }

    public interface EventsListener {

        /**
         * Timer scheduler callback method
         *
         * @param times Callback times
         */
        void onInterval(final int times);
    }
}
