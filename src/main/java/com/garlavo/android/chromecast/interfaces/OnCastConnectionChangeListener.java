package com.garlavo.android.chromecast.interfaces;

/**
 * Told when a cast session starts or resumes (true) and when it ends or fails (false).
 */
public interface OnCastConnectionChangeListener {
    void onConnectionChange(boolean connected);
}
