/*
 * Calls onUpdate repeatedly through a Handler. Each call returns the delay in milliseconds before
 * the next one, and a negative value such as INTERVAL_NONE ends the loop. startUpdate cancels a
 * pending update before posting the first one, so only one is queued at a time.
 */
package com.garlavo.media.control.assist;

import android.os.Handler;
import android.os.Message;

public abstract class HandlerTimer {

    public static final long INTERVAL_NONE = -1;

    private static final int MESSAGE = 1;

    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MESSAGE:
                    final long interval = onUpdate();
                    if (interval >= 0) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE, interval);
                    }
                    return true;
            }

            return false;
        }
    });

    /**
     * Returns false while onUpdate itself runs, since the message being handled is no longer
     * queued.
     */
    public boolean isUpdating() {
        return mHandler.hasMessages(MESSAGE);
    }

    protected abstract long onUpdate();

    public void startUpdate() {
        stopUpdate();
        mHandler.sendEmptyMessage(MESSAGE);
    }

    public void stopUpdate() {
        mHandler.removeMessages(MESSAGE);
    }

    /**
     * Negative means no interval: (-1, 500) gives 500, and (200, 500) gives 200.
     */
    public static long chooseInterval(long a, long b) {
        if (a < 0) {
            return b;
        }

        if (b < 0) {
            return a;
        }

        return Math.min(a, b);
    }
}
