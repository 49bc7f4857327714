package com.evtetec.dtci.media.player.model

/**
 * Captures the stream type of a video stream on the video player.
 */
enum class VideoPlayerStreamType{
    /**
     * Indicates that the stream is of type "Live"
     */
    LIVE,

    /**
     * Indicates that the stream is of type "On-Demand"
     */
    ON_DEMAND,
}
