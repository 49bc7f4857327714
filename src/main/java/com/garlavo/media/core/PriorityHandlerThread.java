package com.garlavo.media.core;

import android.os.HandlerThread;

/**
 * A HandlerThread that runs at the given android.os.Process priority.
 */
public class PriorityHandlerThread extends HandlerThread {

    public PriorityHandlerThread(String name, int priority) {
        super(name, priority);
    }
}
