/*
 * Infers buffering from playback position updates: while playing, a position that stops advancing
 * is reported as buffering, and a change of position ends it. Callers drive it with resume, pause,
 * release and periodic updatePosition calls, and subclasses receive each transition, with its
 * duration, through onBufferStateChanged.
 */
package com.garlavo.media.control.assist;

import android.os.SystemClock;

public abstract class BufferStateMonitor {
    public static final long DEFAULT_TIMEOUT = 1500;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = STATE_IDLE + 1;
    private static final int STATE_PAUSED = STATE_PLAYING + 1;

    /**
     * If real buffering will start less than this time, then ignore it.
     * */
    private static final long RESUME_TIMEOUT = 100;

    private static final long INVALID_TIME = Long.MIN_VALUE;

    private final long mTimeout;

    private int mState;
    private long mFirstResumeTime;
    private long mCurrentPosition;
    private long mStartBufferingTime;

    private boolean mBuffering;

    public BufferStateMonitor() {
        this(DEFAULT_TIMEOUT);
    }

    public BufferStateMonitor(long timeout) {
        mTimeout = timeout;
        // Sets the sentinel values; mBuffering starts false, so no callback fires during
        // construction.
        release();
    }

    private void setBuffering(boolean buffering) {
        setBuffering(buffering, INVALID_TIME);
    }

    private void setBuffering(boolean buffering, long duration) {
        mFirstResumeTime = INVALID_TIME;
        if (buffering != mBuffering) {
            mBuffering = buffering;
            // When buffering ends without an explicit duration, the reported duration is the time
            // elapsed since buffering started.
            onBufferStateChanged(buffering, duration < 0 ? time() - mStartBufferingTime : duration);
        }

        if (!buffering) {
            mStartBufferingTime = INVALID_TIME;
        }
    }

    private static final long time() {
        return SystemClock.uptimeMillis();
    }

    public boolean isBuffering() {
        return mBuffering;
    }

    public abstract void onBufferStateChanged(boolean buffering, long duration);

    public void pause() {
        mState = STATE_PAUSED;
        setBuffering(false);
    }

    public void release() {
        mState = STATE_IDLE;
        mCurrentPosition = INVALID_TIME;
        setBuffering(false);
    }

    public void resume() {
        if (mState != STATE_PLAYING) {
            mState = STATE_PLAYING;
            mFirstResumeTime = time();
        }
    }

    public void updatePosition(long position) {
        if (mState != STATE_PLAYING) {
            return;
        }

        if (mCurrentPosition != position) {
            mCurrentPosition = position;
            setBuffering(false);
        } else if (!mBuffering) {
            long now = time();

            // Just after resume, a stalled position is reported after only RESUME_TIMEOUT: an
            // update at 120 ms with the same position reports buffering with duration 120 and
            // backdates the start to the resume time.
            if (mFirstResumeTime != INVALID_TIME) {
                long last = now - mFirstResumeTime;
                if (last >= RESUME_TIMEOUT) {
                    setBuffering(true, last);
                    mStartBufferingTime = now - last;
                }
            } else if (mStartBufferingTime == INVALID_TIME) {
                mStartBufferingTime = now;
            } else {
                long last = now - mStartBufferingTime;
                if (last >= mTimeout) {
                    setBuffering(true, last);
                }
            }
        }
    }
}
