package com.garlavo.media.core;

/**
 * Receives closed-caption text from the player, stamped with its presentation time, and shows
 * each sample once playback reaches it.
 */
public interface ClosedCaptionRender {

    /**
     * May be called from any thread.
     */
    void postSample(long dts, String sample);

    /**
     * Drops queued samples and clears what is shown.
     */
    void reset();

    void updatePosition(long position);
}
