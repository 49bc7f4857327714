package com.garlavo.android.chromecast.ui.player.listener;

/**
 * Told when the video cast by a CastVideoController has played to its end.
 */
public interface OnCastCompletionListener {
    void onCompletion();
}
