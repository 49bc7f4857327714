/*
 * Turns each PlayerEvent, with the view states before and after it, into at most one side effect.
 * Along the way it updates the shared media player context, posts events to the player event store
 * and sends events through the courier when there is one. createSideEffect is the only entry point
 * and hands paywall, presentation, dismissal and restart handling to private helpers. Two mutable
 * fields carry state between calls, so the order of events changes the results.
 */
package com.evtetec.media.video.viewmodel

import app.media.context.MediaPlayerContext
import app.media.context.MediaPlayerContextHolder
import app.media.context.playerContext
import app.player.telemetry.CourierRepository
import app.player4.PlayerEvent as MediaPlayerRelayEvent
import app.player4.PlayerEventStore
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.common.player.PlayerState
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.Access
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectMapper
import com.evtetec.navigation.ActivityArguments
import lifecycle.LifecycleEvent
import player.events.PlayerEvent2

/**
 * Maps [PlayerEvent]s to at most one [VideoEffect], updating [MediaPlayerContextHolder]
 * and relaying player events along the way.
 */
class VideoActionProcessor(
    private val builderContext: MediaPlayerContextHolder,
    private val mediaPlayerEventRelay: PlayerEventStore,
    private val courierRepository: CourierRepository
) : SideEffectMapper<PlayerEvent, VideoPlayerViewState> {

    /**
     * Once true, shouldShowRoadblock is false for the rest of this instance's life.
     * RetryFromPaywall sets it, and so does a Minimize that dismisses a roadblock; nothing here
     * clears it.
     */
    private var roadblockShown: Boolean = false
    /**
     * Records the kind of paywall requested most recently: ROADBLOCK from paywallEffect or GENERIC
     * from TriggerGenericPaywall. It is null until either happens, and roadblockEffect dismisses
     * only when it is ROADBLOCK.
     */
    private var paywallType: PaywallType? = null
    /**
     * Reads the holder's context on every access, so each copy below starts from the latest value
     * and each write replaces the whole context.
     */
    private val builderState: MediaPlayerContext
        get() = builderContext.playerContext

    /**
     * Reports the error to the event store whenever the next state has a player id. It then
     * returns a paywall only for an authorization failure in fullscreen, before any roadblock has
     * been shown, when there is a non-empty video id. Ids come from nextViewState; access type,
     * origin and meter come from currentViewState.
     */
    private fun paywallEffect(
        result: PlayerEvent.PlayerException,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ): VideoEffect.NavigateToPaywall? {

        if (!nextViewState.playerId.isNullOrEmpty()) {
            mediaPlayerEventRelay.post(MediaPlayerRelayEvent.PlayerError(nextViewState.playerId))
        }
        if (shouldShowRoadblock(result, currentViewState)) {
            // A null or empty videoId gives null and leaves paywallType unchanged.
            return nextViewState.videoId?.takeIf { it.isNotEmpty() }?.let { videoId ->
                paywallType = PaywallType.ROADBLOCK
                VideoEffect.NavigateToPaywall(
                    paywallType = when (currentViewState.accessType) {
                        Access.METERED,
                        Access.REQUIRES_LOGIN -> ActivityArguments.Paywall.PaywallType.Reactivation

                        Access.UNGATED,
                        Access.REQUIRES_ENTITLEMENTS -> ActivityArguments.Paywall.PaywallType.Monthly
                    },
                    meterRemaining = meterRemaining(currentViewState),
                    videoId = videoId
                )
            }
        }
        return null
    }

    /**
     * Gives the remaining meter count only while the banner is in ContentMetering; any other
     * banner state gives null.
     */
    private fun meterRemaining(currentViewState: VideoPlayerViewState) =
        (currentViewState.bannerState as? MeteringState.Metering.ContentMetering)?.remaining

    private fun shouldShowRoadblock(
        result: PlayerEvent.PlayerException,
        currentViewState: VideoPlayerViewState
    ) = result.playerErrorType == PlayerErrorType.AUTHORIZATION &&
            !roadblockShown &&
            currentViewState.origin == VideoPlayerOrigin.FULLSCREEN

    /**
     * Both branches return null when the player id is null or empty.
     */
    private fun presentationEffect(nextViewState: VideoPlayerViewState): VideoEffect? =
    // remember, if a user is in PRESENTATION mode, they CANNOT be in NON-PRESENTATION mode.
        // it is literally impossible to be in both states at the same time.
        when (nextViewState.displayState.state) {
            VideoPlayerDisplayState.PRESENTATION -> nextViewState.playerId?.takeIf { it.isNotEmpty() }?.let {
                VideoEffect.EnterPresentationMode(
                    it
                )
            }

            else -> nextViewState.playerId?.takeIf { it.isNotEmpty() }?.let {
                VideoEffect.ExitPresentationMode(
                    it
                )
            }
        }

    /**
     * Most branches only update the context or post events, and then return null. Effects come
     * only from the paywall, presentation, Minimize, Play, Seek and LearnMore cases.
     */
    override fun createSideEffect(
        result: PlayerEvent,
        currentViewState: VideoPlayerViewState,
        nextViewState: VideoPlayerViewState
    ): SideEffect? {
        return when (result) {
            is PlayerEvent.Initialize -> {
                // Seeds the binge count and start type from the event and overwrites any count
                // built up by earlier ContentChange events.
                builderContext.playerContext = builderState.copy(
                    bingeCount = result.bingeCount,
                    startType = result.startType
                )
                null
            }

            PlayerEvent.ToggleScreenLock -> presentationEffect(nextViewState)

            is PlayerEvent.RetryFromPaywall -> {
                // After this, later authorization errors no longer lead to a roadblock paywall.
                roadblockShown = true
                null
            }

            // Dismisses only if the last paywall was a roadblock; after a generic paywall,
            // Minimize returns null.
            PlayerEvent.Minimize -> roadblockEffect()
            is PlayerEvent.PlayerException ->
                paywallEffect(result, currentViewState, nextViewState)

            PlayerEvent.Restart ->
                restartOnError(currentViewState)

            is PlayerEvent.TriggerGenericPaywall -> {
                paywallType = PaywallType.GENERIC
                // Unlike the roadblock path, this ignores access type, origin and roadblockShown
                // and always uses Monthly; a null videoId becomes an empty string.
                VideoEffect.NavigateToPaywall(
                    paywallType = ActivityArguments.Paywall.PaywallType.Monthly,
                    meterRemaining = meterRemaining(currentViewState),
                    videoId = result.videoId ?: ""
                )
            }

            PlayerEvent.Play -> currentViewState.playerId?.let {
                VideoEffect.PausePlaybackOthers(it)
            }

            // Builds the Share effect from the current state's title and canonical URL; there is
            // no effect without a video id.
            PlayerEvent.Seek -> currentViewState.videoId?.let { videoId ->
                VideoEffect.Share(
                    videoId = videoId,
                    title = currentViewState.contentMetadata.title,
                    shareUrl = currentViewState.contentMetadata.canonicalUrl
                )
            }

            is PlayerEvent.ToggleSettings -> {
                // For example, wasPresentation false with visible true forces PRESENTATION and
                // yields EnterPresentationMode. With visible false it forces NON_PRESENTATION and
                // yields ExitPresentationMode. When wasPresentation is true, the result is null
                // either way.
                if (!result.wasPresentation && result.visible) {
                    presentationEffect(
                        nextViewState.copy(
                            displayState = nextViewState.displayState
                                .copy(state = VideoPlayerDisplayState.PRESENTATION)
                        )
                    )
                } else if (!result.wasPresentation && result.visible.not()) {
                    presentationEffect(
                        nextViewState.copy(
                            displayState = nextViewState.displayState
                                .copy(state = VideoPlayerDisplayState.NON_PRESENTATION)
                        )
                    )
                } else null
            }

            is PlayerEvent.PlaybackEnded -> {
                currentViewState.playerId?.let {
                    mediaPlayerEventRelay.post(
                        MediaPlayerRelayEvent.Complete(it)
                    )
                }
                null
            }

            is PlayerEvent.ToggleMuteAudio -> {
                // Records the mute flag in the shared context and relays it with the event's own
                // player id, not the view state's.
                builderContext.playerContext = builderState.copy(isMuted = result.isMuted)
                mediaPlayerEventRelay.post(
                    MediaPlayerRelayEvent.MuteChange(
                        result.playerId,
                        result.isMuted
                    )
                )
                null
            }

            is PlayerEvent.SkipNext -> {
                mediaPlayerEventRelay.post(
                    MediaPlayerRelayEvent.SkipNext(
                        result.playerId,
                        result.mediaId
                    )
                )
                null
            }

            is PlayerEvent.SkipPrevious -> {
                mediaPlayerEventRelay.post(
                    MediaPlayerRelayEvent.SkipPrevious(
                        result.playerId,
                        result.mediaId
                    )
                )
                null
            }

            is PlayerEvent.TogglePictureInPictureMode -> {
                builderContext.playerContext =
                    builderState.copy(isPictureInPictureMode = result.enterInPictureInPictureMode)
                // When there is no courier, the send is skipped, but the context is still updated.
                courierRepository.courier?.send(
                    PlayerEvent2.PictureInPictureChangedEvent(
                        result.enterInPictureInPictureMode
                    )
                )
                null
            }

            is PlayerEvent.ProgramChange -> {
                mediaPlayerEventRelay.post(
                    MediaPlayerRelayEvent.ProgramChange(
                        playerId = result.playerId,
                        contentId = result.contentId
                    )
                )
                null
            }

            is PlayerEvent.ContentChange -> {
                // Each content change adds one to the binge count, so 2 becomes 3, and sets the
                // start type to MANUAL.
                builderContext.playerContext =
                    builderState.copy(
                        bingeCount = builderState.bingeCount.plus(1),
                        startType = StartTypes.MANUAL
                    )
                mediaPlayerEventRelay.post(
                    MediaPlayerRelayEvent.ContentChange(
                        playerId = result.playerId,
                        contentId = result.contentId
                    )
                )
                null
            }

            is PlayerEvent.LearnMore -> VideoEffect.LearnMore(result.url)

            is PlayerEvent.UpdateDisplayState -> {
                // Stores the origin's enum name and the page view type's string value in the
                // context.
                builderContext.playerContext =
                    builderState.copy(
                        adobePlayerName = result.origin.name,
                        mediaPageViewType = result.mediaPageViewType.stringValue
                    )
                null
            }

            is PlayerEvent.PreparedMediaPlayer -> {
                // isLiveVideo is true only when the prepared player's stream type is LIVE; any
                // other type sets it to false.
                builderContext.playerContext =
                    builderState.copy(isLiveVideo = result.mediaPlayer.getStreamInfo().streamType == VideoPlayerStreamType.LIVE)
                null
            }

            is PlayerEvent.LifecycleStart -> {
                courierRepository.courier?.send(LifecycleEvent.LifecycleStartEvent)
                null
            }

            is PlayerEvent.LifecycleStop -> {
                courierRepository.courier?.send(LifecycleEvent.LifecycleStopEvent)
                null
            }

            is PlayerEvent.PausePlayback -> {
                // Only pauses not made by the user are sent to the courier.
                if (!result.fromUser) {
                    courierRepository.courier?.send(PlayerEvent2.SessionPaused())
                }
                null
            }

            is PlayerEvent.CloseRequested -> {
                // Posts a PlayerTap for the next state's player id; nothing is posted when that id
                // is null or empty.
                if (!nextViewState.playerId.isNullOrEmpty()) {
                    mediaPlayerEventRelay.post(MediaPlayerRelayEvent.PlayerTap(nextViewState.playerId))
                }
                null
            }

            else -> null
        }
    }

    /**
     * Dismissing also sets roadblockShown, so the roadblock is not offered again.
     */
    private fun roadblockEffect(): VideoEffect.Dismiss? {
        return if (paywallType == PaywallType.ROADBLOCK) {
            roadblockShown = true
            VideoEffect.Dismiss
        } else null
    }

    /**
     * Switches the start type to ERROR_RESTART only if the player was in an error state; it never
     * produces an effect.
     */
    private fun restartOnError(currentViewState: VideoPlayerViewState): VideoEffect? {
        if (currentViewState.playerStatus is PlayerState.Error) {
            builderContext.setStartType(StartTypes.ERROR_RESTART)
        }
        return null
    }
}
