package com.garlavo.android.tracking.core;

import java.util.Map;

/**
 * What the media trackers read from the player while a session runs.
 */
public interface NLPlayerInfoProvider {

    int getBandwidth();

    String getBitrateMode();

    Map<String, String> getCodecInfo();

    int getCurrentBitrate();

    long getCurrentPosition();

    int getDropFrameCount();

    String getMultiCDNBytesString();

    String getPlayerVersion();

    String getWindowMode();
}
