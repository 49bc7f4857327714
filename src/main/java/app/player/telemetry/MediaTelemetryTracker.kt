package app.player.telemetry

import com.evtetec.courier.SendingCourier
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.media.plugin.event.StallingEvent
import media.analytics.AdBreakData
import media.analytics.AdData
import media.analytics.BufferedData
import media.analytics.MediaSession
import media.listener.MediaSessionEventAdapter
import player.events.PlayerEvent

/**
 * Default telemetry tracker.
 *
 * @param transformData Transform applied to event data.
 * @param courierRepository Courier repository for sending events.
 */
open class MediaTelemetryTracker(
    transformData: (Map<Any, Map<String, Any>>) -> Map<String, Any>?,
    private val courierRepository: CourierRepository,
) : MediaSessionEventAdapter(transformData) {
    /**
     * Null until dispatchMetadata runs. Earlier events send null title and id fields and an empty
     * sessionId.
     */
    private var mediaSession: MediaSession? = null
    private var extraData: Map<String, Any> = emptyMap()

    /**
     * Send general session information.
     */
    private fun sendSessionUpdate() {
        // The context is held by the repository, so this change is seen by everything sharing it.
        // When the repository holds no context, only the event is sent.
        courierRepository
            .mediaPlayerBuilderContext
            ?.let {
                // Every non-PiP dispatchMetadata adds one to bingeCount, for example 2 becomes 3.
                // It also marks the start as LIVE_SHOW_BOUNDARY before the boundary event goes
                // out.
                it.setPlayerContext(it.getPlayerContext()
                    .copy(
                        bingeCount = it.getPlayerContext().bingeCount +1,
                        startType = StartTypes.LIVE_SHOW_BOUNDARY
                    ))
            }

        courier?.send(
            PlayerEvent.ContentBoundaryEvent(
                mediaSession?.title,
                mediaSession?.id,  // contentId
                mediaSession?.duration,
                mediaSession?.streamType,  // streamType
                mediaSession?.contentType,  // contentType
                extraData,
                sessionId
            )
        )
    }

    /**
     * Read on every use, so a courier swapped in the repository takes effect immediately. While it
     * is null, events are dropped without error.
     */
    private val courier: SendingCourier?
        private get() = courierRepository.courier

    private val sessionId: String
        /**
         * Empty when no session is set or it has no signpostId.
         */
        private get() = mediaSession?.signpostId ?: ""

    /**
     * Called when the value of the playing flag has changed.
     * @param playing New state
     */
    override fun onPlayingChanged(playing: Boolean) {
        val toSend = if(playing) {
            PlayerEvent.PlayingEvent(sessionId)
        } else {
            PlayerEvent.NotPlayingEvent(sessionId)
        }
        courier?.send(toSend)
    }

    /**
     * Called when the progress of the buffer changes.
     *
     * @param progress The progress of the buffer.
     */
    override fun onBufferingChanged(progress: Int) {
        courier?.send(
            PlayerEvent.PlayheadEvent(
                progress.toLong(),
                sessionId
            )
        )
    }

    /**
     * Called when the rendition has changed to a new rendition.
     *
     * @param newRendition New rendition value.
     */
    override fun onRenditionChanged(newRendition: Int) {
        courier?.send(
            PlayerEvent.DestroyEvent(
                sessionId
            )
        )
    }

    /**
     * Handle setting of the new media session.
     *
     * @param mediaSession New media session.
     * @param extraData Extra data sent with the events.
     * @param isPipMode If true, no session update is sent.
     */
    override fun dispatchMetadata(
        mediaSession: MediaSession,
        extraData: Map<String, Any>,
        isPipMode: Boolean
    ) {
        this.mediaSession = mediaSession
        this.extraData = extraData
        // In PiP mode the session and extra data are still replaced, but no boundary event is sent
        // and the player context is left unchanged.
        if (!isPipMode) {
            sendSessionUpdate()
        }
    }

    override fun onVolumeChanged(volume: Int) {
        courier?.send(
            PlayerEvent.MediaSessionStartEvent(
                mediaSession?.title,
                mediaSession?.id,  // contentId
                mediaSession?.duration,
                mediaSession?.streamType,
                mediaSession?.contentType,
                mediaSession?.isCasting == true,
                extraData,
                volume,
                sessionId
            )
        )
    }

    /**
     * Called after a seek has begun in response to a user request.
     *
     * @param positionMs Seek destination in milliseconds.
     */
    override fun onSeekStarted(positionMs: Int) {
        courier?.send(
            PlayerEvent.SeekStartEvent(
                positionMs.toLong(),
                sessionId
            )
        )
    }

    /**
     * Called when the seek operation has ended.
     *
     * @param state New state
     */
    override fun onStateChanged(state: Int) {
        courier?.send(
            PlayerEvent.SeekEndEvent(
                state.toLong(),
                sessionId
            )
        )
    }

    /**
     * Called when the player pauses.
     *
     * @param pauseValue Pause value.
     */
    override fun onProgressChanged(pauseValue: Int) {
        courier?.send(
            PlayerEvent.PauseEvent(
                sessionId
            )
        )
    }

    /**
     * Called when state tracked during stalling events has been updated.
     *
     * @param at The relative time at which the event occurred
     * @param event Event that occurred
     * @param data Data for the event
     */
    override fun onEvent(at: Int, event: StallingEvent, data: BufferedData) {
        // The when is an expression, so it must cover every StallingEvent value.
        courier?.send(
            when (event) {
            StallingEvent.STARTED -> PlayerEvent.BufferStartEvent(
                data.position.toLong(),
                data.duration.toInt(),
                data.percentage,
                sessionId
            )

            StallingEvent.ENDED -> PlayerEvent.BufferEndEvent(
                data.position.toLong(),
                data.duration.toInt(),
                data.percentage,
                sessionId
            )
        })
    }

    /**
     * Handle player errors
     *
     * @param error Exception to log
     * @param errorCode Error code to log
     */
    override fun onError(
        error: Exception,
        errorCode: String
    ) {
        courier?.send(
            PlayerEvent.MediaErrorEvent(
                mediaSession?.title,
                mediaSession?.id,  // contentId
                mediaSession?.streamType,
                mediaSession?.contentType,
                error,
                errorCode,
                sessionId
            )
        )
    }

    /**
     * Called when loading starts or ends.
     *
     * @param isLoading true playback is loading, false for no longer loading
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        courier?.send(
            when {
                isLoading -> PlayerEvent.LoadingStartEvent(sessionId)
                else -> PlayerEvent.LoadingEndEvent(sessionId)
            }
        )
    }

    /**
     * Ready state changed
     *
     * @param state true for ready, false for not ready
     */
    override fun onReadyChanged(state: Boolean) {
        courier?.send(
            PlayerEvent.FocusEvent(
                state,
                sessionId
            )
        )
    }

    /**
     * Handle content ending.
     *
     */
    override fun onEnded(type: Int) {
        courier?.send(
            PlayerEvent.MediaContentEndEvent(
                sessionId
            )
        )
    }

    /**
     * Called when the position of the buffer changes.
     * @param position Position of the current buffer
     */
    override fun onPositionChanged(position: Int) {
        courier?.send(
            PlayerEvent.AdPlayheadEvent(
                position,
                sessionId
            )
        )
    }

    /**
     * Called when an ad session has ended.
     *
     * @param data The ad session data.
     */
    override fun onSessionEnded(data: AdData) {
        courier?.send(
            PlayerEvent.AdEndEvent(
                sessionId
            )
        )
    }

    /**
     * Called when an element in an ad break has started to play.
     *
     * @param index index of current element in the ad break.
     * @param adBreakData Data on the current ad break.
     */
    override fun onTrackChanged(index: Int, adBreakData: AdBreakData) {

        courier?.send(
            PlayerEvent.AdBreakStartEvent(
                adBreakData?.id,
                mediaSession?.title,
                adBreakData?.duration ?: 0,
                "ExoPlayer",
                adBreakData?.deliveryType,
                adBreakData?.adRollType,
                sessionId
            )
        )
    }

    /**
     * Called when the player's live resolution changed.
     *
     * @param width The width of the player context.
     * @param height The height of the player context.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        courier?.send(
            PlayerEvent.VideoResolutionEvent(
                width,
                height,
                sessionId
            )
        )
    }

    /**
     * Called when the player has failed to reach the playing state.
     *
     * @param error                Exception to log.
     * @param title                Error title.
     * @param message              Description of the error.
     * @param instrumentationCode  Code associated with the event.
     * @param isFatal              Whether the error is fatal.
     */
    override fun onFatalError(
        error: Exception,
        title: String,
        message: String,
        instrumentationCode: String,
        isFatal: Boolean
    ) {
        courier?.send(
            PlayerEvent.ErrorEvent(
                error,
                title,
                isFatal,
                instrumentationCode,
                sessionId
            )
        )
    }

    /**
     * Called when an ad session has started.
     *
     * @param data The ad session data.
     */
    override fun onSessionStarted(data: AdData) {
        courier?.send(
            PlayerEvent.AdStartEvent(
                data?.id,
                data?.creativeId,
                mediaSession?.title,
                data?.duration ?: 0,
                data?.index ?: 0,
                data?.adRollType,
                data?.deliveryType,
                data?.system,
                data?.isAdSlateType ?: false,
                data?.firstAdSystem,
                data?.firstAdId,
                data?.firstCreativeId,
                data?.stitcherName,
                data?.assetName,
                data?.mediaFileApiFramework,
                data?.streamUrl,
                data?.creativeUrl,
                data?.bitrate,
                data?.size,
                extraData,
                sessionId
            )
        )
    }

    /**
     * Called when an ad break has ended.
     * @param index index of current element in the ad break.
     * @param data Data on the current ad break.
     */
    override fun onCueChanged(index: Int, data: AdBreakData) {
        courier?.send(
            PlayerEvent.AdBreakEndEvent(
                data?.adRollType,
                sessionId
            )
        )
    }

    /**
     * Called when there is a change in the boolean flags.
     *
     * @param flags Flag value.
     */
    override fun onFlagsChanged(
        flags: Int,
        hasEnded: Boolean,
        isActual: Boolean
    ) {
        // Once playback has ended, the next start is marked MANUAL. This happens before the play
        // event is sent, so anything reading the context afterwards sees MANUAL.
        if (hasEnded) {
            courierRepository
                .mediaPlayerBuilderContext
                ?.let {
                    it.setPlayerContext(it.getPlayerContext().copy(startType = StartTypes.MANUAL))
                }
        }

        courier?.send(
            PlayerEvent.PlayEvent(
                hasEnded,
                isActual,
                mediaSession?.title,
                mediaSession?.id,  // contentId
                mediaSession?.duration,
                mediaSession?.streamType,  // streamType
                mediaSession?.contentType,  // contentType
                extraData,
                sessionId
            )
        )
    }

    /**
     * Called when there is a custom payload event.
     *
     * @param info Custom payload data.
     */
    override fun onCustomData(info: Pair<String, ByteArray>) {
        courier?.send(
            PlayerEvent.Id3Event(
                info.first,
                info.second,
                sessionId
            )
        )
    }

    /**
     * Handle the timing values
     */
    override fun onTimingUpdate(timeValue1: Long, timeValue2: Long, timeValue3: Long, timeValue4: Long, timeValue5: Long) {
        // The five values are passed positionally, so their order must match the QosEvent
        // parameters.
        courier?.send(
            PlayerEvent.QosEvent(
                timeValue1,
                timeValue2,
                timeValue3,
                timeValue4,
                timeValue5,
                sessionId
            )
        )
    }
}
