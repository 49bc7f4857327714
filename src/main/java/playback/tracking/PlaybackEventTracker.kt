/*
 * Turns playback callbacks into telemetry events sent through the courier, each tagged with this
 * instance's session id. The callbacks for session, authorization payload and media item send
 * their own event and cache the value. The later send methods build events from that cache, so
 * they carry nulls for anything not yet received. A Chromecast load result or an error sends its
 * event and then clears the cache, closing that playback's context.
 */
package playback.tracking

import app.api2.AppServices
import app.media.model.MediaItem
import app.playback.PlaybackSession
import com.evtetec.courier.SendingCourier
import com.evtetec.media.common.error.MediaException
import ids.generateId
import payload.AuthorizationPayload
import player.events.PlayerFetchMediaDataEvent
import playback.mapper.toAuthorizationDetails
import playback.mapper.toChromecastLoadEvent
import playback.mapper.toExceptionInfo
import playback.mapper.toMediaItemDetails
import playback.mapper.toMediaItemLoadEvent
import playback.mapper.toMediaItemSummary
import playback.mapper.toPlaybackSessionInfo

open class PlaybackEventTracker(private val courier: SendingCourier) : AppServices {

    private var playbackSession: PlaybackSession? = null
    private var payload: AuthorizationPayload? = null
    private var mediaItem: app.media.model.MediaItem? = null

    /**
     * Drops the cached session, payload and media item so a later playback does not report stale
     * context; the session id is kept.
     */
    private fun resetState() {
        playbackSession = null
        payload = null
        mediaItem = null
    }

    /** Session identifier, generated once per tracker instance. */
    override val sessionId: String = generateId()

    override fun onPlaybackSession(playbackSession: PlaybackSession) {
        this.playbackSession = playbackSession
        val event = playbackSession.toPlaybackSessionInfo(sessionId)
        courier.send(event)
    }

    override fun onAuthorizationPayload(payload: AuthorizationPayload) {
        this.payload = payload
        val event = payload.toAuthorizationDetails(sessionId)
        courier.send(event)
    }

    override fun onMediaItem(mediaItem: MediaItem) {
        val event = mediaItem.toMediaItemDetails(sessionId)
        courier.send(event)
        this.mediaItem = mediaItem
    }

    override fun fetchMediaData(playbackIdentifier: String?) {
        courier.send(
            PlayerFetchMediaDataEvent(
                playbackIdentifier = playbackIdentifier,
                signpostId = sessionId
            )
        )
    }

    override fun sendMediaItemLoad() {
        // Uses whatever media item and payload were cached; either is null if its callback has not
        // run yet or the cache was reset.
        val event = toMediaItemLoadEvent(mediaItem, payload, sessionId)
        courier.send(event)
    }

    override fun sendMediaItemSummary() {
        val event = toMediaItemSummary(mediaItem, sessionId)
        courier.send(event)
    }

    override fun sendChromecastLoad(isSuccessful: Boolean) {
        val event =
            toChromecastLoadEvent(
                mediaItem,
                payload,
                playbackSession,
                isSuccessful,
                sessionId
            )
        courier.send(event)
        // Reset runs after sending so the event is built from the cached values first.
        resetState()
    }

    override fun onError(error: MediaException) {
        val event = error.toExceptionInfo(sessionId)
        courier.send(event)
        resetState()
    }
}
