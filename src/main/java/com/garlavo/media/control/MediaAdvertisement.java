package com.garlavo.media.control;

/**
 * An advertisement (one or more spots) played before or after the content is prepared, see
 * {@link MediaControl#setAdvertisementMode(int)}. An implementation that is also a View is laid
 * over the video by VideoView. The player calls prepare, then start once prepared, and listens
 * for the spot sequence to end.
 */
public interface MediaAdvertisement {

    /**
     * @return the number of spots.
     */
    int getCount();

    /**
     * @return the duration of spot index in milliseconds.
     */
    long getDuration(int index);

    /**
     * @return the zero-based index of the spot playing now, or -1 before the first one.
     */
    int getCurrentIndex();

    /**
     * @return the position inside the current spot in milliseconds.
     */
    long getCurrentPosition();

    /**
     * Loads the spots; listener hears about every later step.
     */
    void prepare(Listener listener);

    void start();

    void pause();

    void resume();

    /**
     * Stops playing at once; no further events are sent.
     */
    void stop();

    interface Listener {
        void onPrepared();

        void onStarted();

        /**
         * The last spot has ended.
         */
        void onCompleted();

        void onError(String message);
    }
}
