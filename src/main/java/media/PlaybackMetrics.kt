package media

/**
 * A snapshot of the player's quality figures; bitrates in kbps (-1 before any is known).
 */
data class PlaybackMetrics(
    val bitrate: Long,
    val averageBitrate: Long,
    val droppedFrames: Long,
    val fps: Long,
    val startupTime: Long
)
