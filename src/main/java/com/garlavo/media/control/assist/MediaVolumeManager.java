/*
 * Wraps the AudioManager music stream in a process-wide singleton so playback controls can read
 * and set the volume, either as raw steps or as a fraction of the maximum. Every setter clamps its
 * input before calling setStreamVolume, and an optional flag shows the system volume panel.
 */
package com.garlavo.media.control.assist;

import android.content.Context;
import android.media.AudioManager;

public final class MediaVolumeManager {
    private static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;

    private static MediaVolumeManager sInstance;

    /**
     * Only the first call builds the instance; later calls ignore their context. It stores the
     * application context's AudioManager, so no Activity is kept.
     */
    public static void createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaVolumeManager(context);
        }
    }

    private static int generateFlags(boolean showUI) {
        return showUI ? AudioManager.FLAG_SHOW_UI : 0;
    }

    public static MediaVolumeManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please create an instance first.");
        }
        return sInstance;
    }

    private final AudioManager mAudioManager;

    private MediaVolumeManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void addVolume(int volume, boolean showUI) {
        // The sum may leave the valid range; setVolume clamps it to 0..max.
        setVolume(volume + getVolume(), showUI);
    }

    public void addVolumePercent(float volumePercent, boolean showUI) {
        setVolumePercent(volumePercent + getVolumePercent(), showUI);
    }

    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(STREAM_TYPE);
    }

    public int getVolume() {
        return mAudioManager.getStreamVolume(STREAM_TYPE);
    }

    public float getVolumePercent() {
        return getVolume() / (float) getMaxVolume();
    }

    public void setVolume(int volume, boolean showUI) {
        // Clamps to 0..max, so out-of-range input is pinned instead of passed to AudioManager.
        volume = Math.max(Math.min(volume, getMaxVolume()), 0);
        mAudioManager.setStreamVolume(STREAM_TYPE, volume, generateFlags(showUI));
    }

    public void setVolumePercent(float volumePercent, boolean showUI) {
        volumePercent = Math.max(Math.min(volumePercent, 1f), 0f);
        // The bonus stops small nonzero fractions from truncating to 0. With max 15, 0.05 gives
        // (int)(0.85 + 0.75) = 1, while 0 still gives (int)0.85 = 0.
        float bonus = volumePercent < 0.1 ? 0.85f : 0;
        int volume = (int) (bonus + volumePercent * getMaxVolume());
        setVolume(volume, showUI);
    }

    public void showUI() {
        // Sets the current level again only to show the system volume panel.
        setVolume(getVolume(), true);
    }
}
