package stream

import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType

/**
 * Whether the stream is live or on demand, and which controls it allows.
 */
data class StreamInfo(
    val streamType: VideoPlayerStreamType,
    val controlConfiguration: ControlConfiguration
)
