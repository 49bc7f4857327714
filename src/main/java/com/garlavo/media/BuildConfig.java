package com.garlavo.media;

/**
 * Build constants of the player library (the library's build generated this class).
 */
public final class BuildConfig {
    public static final String VERSION_NAME = com.garlavo.media.control.MediaControl.VERSION;

    private BuildConfig() {
    }
}
