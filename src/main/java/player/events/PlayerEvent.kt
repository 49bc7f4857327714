package player.events

import com.evtetec.telx.TelxEvent

/**
 * Telemetry of one playback, sent through the courier by the media telemetry tracker. Every event
 * carries the session id of the playback it belongs to.
 */
sealed class PlayerEvent : TelxEvent {
    abstract val sessionId: String

    /** The tracker sends the media session's signpost id as the session id. */
    val signpostId: String get() = sessionId

    data class MediaSessionStartEvent(
        val title: String?,
        val contentId: String?,
        val duration: Int?,
        val streamType: String?,
        val contentType: String?,
        val isSessionStarted: Boolean,
        val attributes: Map<String, Any>,
        val persistedPosition: Int,
        override val sessionId: String
    ) : PlayerEvent()

    data class ContentBoundaryEvent(
        val title: String?,
        val contentId: String?,
        val duration: Int?,
        val streamType: String?,
        val contentType: String?,
        val attributes: Map<String, Any>,
        override val sessionId: String
    ) : PlayerEvent()

    data class PlayEvent(
        val replay: Boolean,
        val inAd: Boolean,
        val title: String?,
        val contentId: String?,
        val duration: Int?,
        val streamType: String?,
        val contentType: String?,
        val attributes: Map<String, Any>,
        override val sessionId: String
    ) : PlayerEvent()

    data class PauseEvent(override val sessionId: String) : PlayerEvent()

    data class PlayingEvent(override val sessionId: String) : PlayerEvent()

    data class NotPlayingEvent(override val sessionId: String) : PlayerEvent()

    data class LoadingStartEvent(override val sessionId: String) : PlayerEvent()

    data class LoadingEndEvent(override val sessionId: String) : PlayerEvent()

    data class MediaContentEndEvent(override val sessionId: String) : PlayerEvent()

    data class DestroyEvent(override val sessionId: String) : PlayerEvent()

    data class PlayheadEvent(val position: Long, override val sessionId: String) : PlayerEvent()

    data class SeekStartEvent(val position: Long, override val sessionId: String) : PlayerEvent()

    data class SeekEndEvent(val position: Long, override val sessionId: String) : PlayerEvent()

    data class BufferStartEvent(
        val position: Long,
        val duration: Int,
        val bufferCount: Int,
        override val sessionId: String
    ) : PlayerEvent()

    data class BufferEndEvent(
        val position: Long,
        val duration: Int,
        val bufferCount: Int,
        override val sessionId: String
    ) : PlayerEvent()

    data class QosEvent(
        val playbackTime: Long,
        val droppedFrames: Long,
        val rebufferCount: Long,
        val bitrateChanges: Long,
        val averageBitrate: Long,
        override val sessionId: String
    ) : PlayerEvent()

    data class VideoResolutionEvent(val width: Int, val height: Int, override val sessionId: String) : PlayerEvent()

    data class FocusEvent(val isInFocus: Boolean, override val sessionId: String) : PlayerEvent()

    data class Id3Event(val owner: String, val data: ByteArray, override val sessionId: String) : PlayerEvent()

    data class ErrorEvent(
        val throwable: Throwable,
        val message: String,
        val isFailure: Boolean,
        val instrumentationCode: String,
        override val sessionId: String
    ) : PlayerEvent()

    data class MediaErrorEvent(
        val title: String?,
        val contentId: String?,
        val streamType: String?,
        val contentType: String?,
        val error: Exception,
        val errorCode: String?,
        override val sessionId: String
    ) : PlayerEvent()

    data class AdBreakStartEvent(
        val id: String?,
        val name: String?,
        val duration: Int,
        val playerName: String,
        val contentDeliveryType: String?,
        val placement: String?,
        override val sessionId: String
    ) : PlayerEvent()

    data class AdBreakEndEvent(val placement: String?, override val sessionId: String) : PlayerEvent()

    data class AdStartEvent(
        val id: String?,
        val creative: String?,
        val title: String?,
        val duration: Int,
        val position: Int,
        val placement: String?,
        val distroMethod: String?,
        val server: String?,
        val slate: Boolean,
        val platform: String?,
        val serverId: String?,
        val creativeServerId: String?,
        val stitcher: String?,
        val assetName: String?,
        val interactive: String?,
        val streamUrl: String?,
        val creativeUrl: String?,
        val bitrate: Int?,
        val size: Pair<Int, Int>?,
        val extras: Map<String, Any>,
        override val sessionId: String
    ) : PlayerEvent()

    data class AdEndEvent(override val sessionId: String) : PlayerEvent()

    data class AdPlayheadEvent(val position: Int, override val sessionId: String) : PlayerEvent()

    data class AdErrorEvent(
        val id: String?,
        val title: String?,
        val streamType: String?,
        val contentType: String?,
        val adTag: String?,
        val error: Throwable,
        override val sessionId: String
    ) : PlayerEvent()

    data class PlayerMuteEvent(override val sessionId: String) : PlayerEvent()

    data class PlayerUnMuteEvent(override val sessionId: String) : PlayerEvent()

    data class CaptionsOnEvent(override val sessionId: String) : PlayerEvent()

    data class CaptionsOffEvent(override val sessionId: String) : PlayerEvent()

    /** A step of player creation, recorded as a breadcrumb of the playback's signpost. */
    data class PlayerCreationBreadcrumbEvent(val breadcrumbName: String, override val sessionId: String) : PlayerEvent()
}
