package com.garlavo.android.chromecast.ui.player;

/**
 * Told by a CastVideoController when it can not show the video it was given.
 */
public interface CastControllerListener {

    enum ErrorType {
        /**
         * No cast session, or the receiver has no media.
         */
        NO_CONNECTION,
        /**
         * The receiver plays another video than the controller's.
         */
        DIFFERENT_VIDEO
    }

    void onError(ErrorType errorType);
}
