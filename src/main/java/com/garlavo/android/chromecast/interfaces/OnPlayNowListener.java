package com.garlavo.android.chromecast.interfaces;

/**
 * Plays a video on the receiver right away.
 */
public interface OnPlayNowListener {
    /**
     * @return true when the request went out.
     */
    boolean onPlay();
}
