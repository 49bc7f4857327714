/*
 * Groups rapid clicks into one multi-click session driven by a timer. The first click calls
 * onStartMultiClick, and every click calls onSingleClick and restarts the timer. When no click
 * arrives within the double-tap timeout, onFinishMultiClick ends the session; cancel ends it early
 * with onCancelMultiClick instead.
 */
package com.garlavo.media.control.assist;

import android.os.Handler;
import android.os.Message;
import android.view.ViewConfiguration;

/**
 * 多次点击按钮检测.
 */
public abstract class MultiClickDetector {
    /**
     * Read once from the platform's double-tap timeout when the class loads.
     */
    private static final int TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    private static final int MSG_TIMEOUT = 1;

    private boolean mStarted;

    public final void cancel() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        mMultiClickTimer.removeMessages(MSG_TIMEOUT);
        onCancelMultiClick();
    }

    protected abstract void onCancelMultiClick();

    public final void onClick(int forwardSeconds) {
        if (!mStarted) {
            mStarted = true;
            onStartMultiClick();
        }

        onSingleClick(forwardSeconds);

        // Removing first keeps one pending timeout, so the session ends one timeout after the last
        // click, not the first.
        mMultiClickTimer.removeMessages(MSG_TIMEOUT);
        mMultiClickTimer.sendMessageDelayed(
            mMultiClickTimer.obtainMessage(MSG_TIMEOUT), TIMEOUT);
    }

    protected abstract void onFinishMultiClick();

    protected abstract void onSingleClick(int forwardSeconds);

    protected abstract void onStartMultiClick();

    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so subclasses must be
     * built on a thread that has one.
     */
    private final Handler mMultiClickTimer = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIMEOUT:
                    mStarted = false;
                    onFinishMultiClick();
                    return true;
            }
            return false;
        }
    });
}
