package com.garlavo.android.tracking.core.assist;

import android.os.Handler;
import android.os.Looper;

/**
 * Heartbeat clock of a media session: every interval of playing time it tells the callback, until
 * the session's duration is reached. Paused time does not count.
 */
public class TrackingTimer {

    private static final int DEFAULT_INTERVAL_SECONDS = 60;

    public interface TimerEventCallBack {
        /**
         * @param value the interval, in seconds, that has just passed
         */
        void onInterval(int value);
    }

    private final TimerEventCallBack callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int intervalSeconds;
    private long remainingMs;
    private long limitMs;
    private long tickStartMs;
    private long pausedAfterMs;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            callback.onInterval(intervalSeconds);
            pausedAfterMs = 0L;
            remainingMs -= intervalSeconds * 1000L;
            if (limitMs <= 0 || remainingMs > 0) {
                schedule(intervalSeconds * 1000L);
            } else {
                running = false;
            }
        }
    };

    public TrackingTimer(TimerEventCallBack callback, String tag) {
        this.callback = callback;
    }

    private static int parseSeconds(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private void schedule(long delayMs) {
        tickStartMs = System.currentTimeMillis();
        handler.postDelayed(tick, delayMs);
    }

    /**
     * @param duration the seconds of playing time to beat for, none or 0 for as long as it plays
     * @param interval the seconds between beats (60 when unset)
     * @return the interval used
     */
    public int start(String duration, String interval) {
        stop();
        intervalSeconds = Math.max(1, parseSeconds(interval, DEFAULT_INTERVAL_SECONDS));
        limitMs = parseSeconds(duration, 0) * 1000L;
        remainingMs = limitMs;
        running = true;
        schedule(intervalSeconds * 1000L);
        return intervalSeconds;
    }

    public void pause() {
        if (running) {
            handler.removeCallbacks(tick);
            running = false;
            pausedAfterMs += System.currentTimeMillis() - tickStartMs;
        }
    }

    public void resume() {
        if (!running && intervalSeconds > 0 && (limitMs <= 0 || remainingMs > 0)) {
            running = true;
            schedule(Math.max(0L, intervalSeconds * 1000L - pausedAfterMs));
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        pausedAfterMs = 0L;
    }
}
