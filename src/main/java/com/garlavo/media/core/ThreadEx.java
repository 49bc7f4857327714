package com.garlavo.media.core;

/**
 * A thread that runs while isRunning() is true; stopAndWait() asks it to end and waits for it.
 */
public class ThreadEx extends Thread {

    private volatile boolean running;

    @Override
    public synchronized void start() {
        running = true;
        super.start();
    }

    public boolean isRunning() {
        return running;
    }

    public void stopAndWait() {
        running = false;
        if (Thread.currentThread() != this) {
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
