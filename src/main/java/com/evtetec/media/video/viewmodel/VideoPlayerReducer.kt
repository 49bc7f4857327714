/*
 * Folds each PlayerEvent into a new VideoPlayerViewState: reduce takes the current state and one
 * event, and returns either the same instance or a copy with some fields changed. The when over
 * the event has no else branch, so a new PlayerEvent subtype will not compile until it gets a
 * branch here. Private extension helpers hold the updates that touch several fields: applying the
 * control configuration on Initialize, building the metering banner, closing the overflow menu on
 * bookmark changes and toggling presentation. Metering data enters through MetadataUpdate and is
 * stored as bannerState and accessType, and RetryFromPaywall later reads both back to rebuild the
 * banner.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.Access
import com.evtetec.model.core.ContentMetering2
import com.evtetec.mvi.Reducer

/**
 * Holds no fields; all state lives in the VideoPlayerViewState passed in and the copy returned.
 */
class VideoPlayerReducer : Reducer<PlayerEvent, VideoPlayerViewState> {
    override fun reduce(currentViewState: VideoPlayerViewState, result: PlayerEvent): VideoPlayerViewState {
        return when (result) {
            // These events leave the view state untouched and return the very same instance, so an
            // observer comparing old and new state sees no change.
            PlayerEvent.NoOp,
            PlayerEvent.Minimize,
            is PlayerEvent.CloseRequested,
            PlayerEvent.LifecycleResume,
            PlayerEvent.Play,
            is PlayerEvent.LearnMore,
            is PlayerEvent.ContentChange,
            is PlayerEvent.TriggerGenericPaywall,
            is PlayerEvent.PausePlayback -> {
                currentViewState
            }

            is PlayerEvent.Initialize ->
                currentViewState.copy(
                    playerId = result.playerId,
                    videoId = result.videoId,
                    playerStatus = PlayerState.Idle,
                    videoType = result.videoType,
                    videoParams = result.videoParams as Map<String, Any>,
                )
                    .applyControlConfig(result.controlConfig)

            PlayerEvent.Preparing -> currentViewState.copy(playerStatus = PlayerState.Stopped)
            is PlayerEvent.ClosedCaptionChanged -> currentViewState.copy(closedCaptionsActivated = result.activated)
            // Restart only resets the status to Idle; metadata, banner, bookmark and control
            // fields from before are kept.
            PlayerEvent.Restart -> currentViewState.copy(playerStatus = PlayerState.Idle)
            is PlayerEvent.RetryFromPaywall -> {
                // This event carries only the show flag, so the banner is rebuilt from the stored
                // accessType and from the metering numbers recovered out of the current
                // bannerState. Example: accessType METERED with bannerState
                // ContentMetering(remaining 3, shouldMeter true) gives ContentMetering2(3, true)
                // and so the same banner again; if bannerState was NotMetered, metering is null
                // and METERED resolves to NotMetered. Status goes back to Idle only when
                // retryPlayer is true.
                currentViewState.copy(
                    bannerState = resolveAccessState(
                        currentViewState.accessType,
                        result.shouldShowBanner,
                        currentViewState.bannerState.toMeteringInfo(),
                    ),
                    playerStatus = if (result.retryPlayer) PlayerState.Idle else currentViewState.playerStatus,
                )
            }

            is PlayerEvent.Replay -> currentViewState.copy(playerStatus = PlayerState.Active(result.mediaPlayer))
            is PlayerEvent.PlaybackEnded -> currentViewState.copy(playerStatus = PlayerState.PlaybackEnded(result.mediaPlayer))
            is PlayerEvent.PreparedMediaPlayer -> currentViewState.copy(
                streamType = result.mediaPlayer.getStreamInfo().streamType,
                playerStatus = PlayerState.Prepared(result.playWhenReady, result.mediaPlayer),
                adPlaying = result.inAd,
            )

            is PlayerEvent.PlayContent -> currentViewState.copy(
                lifecycleActive = true,
                playerStatus = PlayerState.Active(result.mediaPlayer),
                adPlaying = result.mediaPlayer.mediaSession?.isPlayingAd == true,
            )
            is PlayerEvent.LifecycleStart -> currentViewState.copy(
                lifecycleActive = result.isVisible,
            )
            // LifecycleStop only clears lifecycleActive and leaves playerStatus alone, unlike
            // LifecyclePause, which may also reset it to Idle.
            PlayerEvent.LifecycleStop -> currentViewState.copy(lifecycleActive = false)
            PlayerEvent.LifecyclePause -> currentViewState.clearPlayerOverlay()
            is PlayerEvent.AdPlayback -> currentViewState.copy(adPlaying = result.isPlaying)
            // Unlock marks the lifecycle inactive and resets the status to Idle in one copy,
            // leaving every other field as it was.
            PlayerEvent.Unlock -> currentViewState.copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle,
            )
            is PlayerEvent.PlayerException -> currentViewState.copy(playerStatus = PlayerState.Error(result.playerErrorType, result.code))
            // Flips between presentation and non-presentation; see togglePresentation for the rule
            // while settings are shown.
            PlayerEvent.ToggleScreenLock -> currentViewState.togglePresentation()
            is PlayerEvent.MetadataUpdate -> currentViewState.applyPlaybackResult(result)
            // Only the banner is dropped; accessType stays. A later RetryFromPaywall then finds no
            // metering numbers: METERED resolves to NotMetered, while REQUIRES_LOGIN with
            // shouldShowBanner true still yields Unmetered.
            PlayerEvent.BackPressed -> currentViewState.copy(bannerState = MeteringState.NotMetered)
            is PlayerEvent.BookmarkUpdate ->
                currentViewState.withBookmarkState(
                    result.bookmarkState,
                )

            PlayerEvent.Buffering -> currentViewState.withBookmarkState(BookmarkState.BOOKMARKED)
            PlayerEvent.Next -> currentViewState.withBookmarkState(BookmarkState.NOT_BOOKMARKED)
            PlayerEvent.LiveSeek -> currentViewState.withBookmarkState(BookmarkState.PROCESSING)
            PlayerEvent.Seek -> currentViewState

            is PlayerEvent.ShowToast -> currentViewState.copy(
                toastMessage = result.message,
            )

            is PlayerEvent.AspectRatioChange -> currentViewState.copy(aspectRatio = result.aspectRatio)
            is PlayerEvent.SkipNext,
            is PlayerEvent.SkipPrevious,
                -> currentViewState.copy(
                    playerStatus = PlayerState.Idle,
                )

            is PlayerEvent.OverflowMenu ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = result.isDisplayed),
                )

            is PlayerEvent.TogglePictureInPictureMode ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = false),
                    pictureInPictureState = currentViewState.pictureInPictureState
                        .copy(isDisplayed = result.enterInPictureInPictureMode),
                )

            is PlayerEvent.ToggleControls ->
                currentViewState.copy(
                    isOverlayVisible = result.isEnabled,
                )

            is PlayerEvent.ToggleMuteAudio ->
                currentViewState.copy(
                    muteViewState = currentViewState.muteViewState.copy(isMuted = result.isMuted),
                )

            is PlayerEvent.ToggleSettings -> currentViewState.copy(settings = SettingsState(result.visible, result.audioTrack, result.textTrack))
            is PlayerEvent.ProgramChange -> currentViewState

            is PlayerEvent.ToggleAccessibilityMode ->
                currentViewState.copy(accessibilityEnabled = result.isEnabled)

            is PlayerEvent.EnableSkipControls ->
                currentViewState.copy(
                    transportControls = currentViewState.transportControls.copy(
                        skipPrevious = result.skipPreviousEnabled,
                        skipNext = result.skipNextEnabled,
                    ),
                )

            is PlayerEvent.UpdateDisplayState ->
                currentViewState.copy(
                    origin = result.origin,
                    displayState = DisplayState(
                        state = if (result.origin == VideoPlayerOrigin.FULLSCREEN && !result.showPlayerSurface) {
                            // PRESENTATION is chosen only for a FULLSCREEN origin with the player
                            // surface hidden. Example: FULLSCREEN with showPlayerSurface true
                            // falls to NON_PRESENTATION.
                            VideoPlayerDisplayState.PRESENTATION
                        } else {
                            // Every other origin and surface combination lands here. The
                            // sharingEnabled below follows showPlayerSurface and replaces the
                            // value that applyControlConfig set on Initialize.
                            VideoPlayerDisplayState.NON_PRESENTATION
                        },
                        isResizeEnabled = result.isResizeEnabled,
                    ),
                    sharingEnabled = result.showPlayerSurface,
                )

            is PlayerEvent.CastConnectionState ->
                currentViewState.copy(
                    playerStatus = PlayerState.Idle,
                    castingState = currentViewState.castingState.copy(
                        isCasting = result.isConnected,
                        displayName = result.displayName,
                    ),
                )

            PlayerEvent.EnableAutoplay -> currentViewState
            // Dismiss does the same as Unlock: the lifecycle becomes inactive and the status Idle,
            // with all other fields kept.
            PlayerEvent.Dismiss -> currentViewState.copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle,
            )
        }
    }

    /**
     * Used for LifecyclePause. It always clears lifecycleActive, and it resets the status to Idle
     * unless playback has ended, so a PlaybackEnded status, with its media player, survives a
     * pause.
     */
    private fun VideoPlayerViewState.clearPlayerOverlay() = when (playerStatus) {
        is PlayerState.PlaybackEnded -> copy(lifecycleActive = false) // an ended playback keeps its status
        else -> copy(lifecycleActive = false, playerStatus = PlayerState.Idle)
    }

    /**
     * While settings are displayed the result is always PRESENTATION, whatever the current state.
     * Otherwise PRESENTATION and NON_PRESENTATION swap, and UNKNOWN goes to NON_PRESENTATION.
     * Example: NON_PRESENTATION with settings hidden becomes PRESENTATION, and PRESENTATION with
     * settings shown stays PRESENTATION. isResizeEnabled is carried over unchanged, and the inner
     * when has no else, so a new display state value must be added here.
     */
    private fun VideoPlayerViewState.togglePresentation() = this.copy(
        displayState = displayState.copy(
            state = when {
                (this.settings.settingsDisplayed) -> VideoPlayerDisplayState.PRESENTATION
                else -> when (this.displayState.state) {
                    VideoPlayerDisplayState.PRESENTATION -> VideoPlayerDisplayState.NON_PRESENTATION
                    VideoPlayerDisplayState.NON_PRESENTATION -> VideoPlayerDisplayState.PRESENTATION
                    VideoPlayerDisplayState.UNKNOWN -> VideoPlayerDisplayState.NON_PRESENTATION
                }
            },
        ),
    )

    /**
     * Recovers the remaining count and shouldMeter flag from a ContentMetering banner so
     * resolveAccessState can rebuild it. Every other banner state gives null.
     */
    private fun MeteringState.toMeteringInfo(): ContentMetering2? {
        return when (this) {
            is MeteringState.Metering.ContentMetering -> ContentMetering2(remaining, shouldMeter)
            else -> null
        }
    }

    /**
     * Every bookmark change also hides the overflow menu, keeping its isEnabled flag and other
     * fields as they were.
     */
    private fun VideoPlayerViewState.withBookmarkState(bookmarkState: BookmarkState) = this.copy(
        bookmarkState = bookmarkState,
        overflowMenu = overflowMenu.copy(
            isDisplayed = false,
        ),
    )

    /**
     * overflowMenu is rebuilt rather than copied, so isDisplayed takes the OverflowMenu
     * constructor default. The other groups are copied, which keeps fields the
     * config does not set, such as casting connection and mute state.
     */
    private fun VideoPlayerViewState.applyControlConfig(controlConfig: ControlConfiguration): VideoPlayerViewState {
        // Transport controls keep skipPrevious and skipNext, which are set separately by
        // EnableSkipControls.
        return this.copy(
            overflowMenu = OverflowMenu(isEnabled = controlConfig.overflowMenuEnabled),
            transportControls = transportControls.copy(
                playPause = controlConfig.playPauseEnabled,
                seekBar = controlConfig.seekBarEnabled,
                skipStep = controlConfig.skipStepEnabled,
            ),
            sharingEnabled = controlConfig.sharingEnabled,
            muteViewState = muteViewState.copy(isVisible = controlConfig.mutingEnabled),
            pictureInPictureState = pictureInPictureState.copy(
                isEnabled = controlConfig.pictureInPictureEnabled,
            ),
            castingState = castingState.copy(isEnabled = controlConfig.castingEnabled),
            displayState = displayState.copy(isResizeEnabled = controlConfig.resizeEnabled),
            containerTapForwardEnabled = controlConfig.containerTapForwardEnabled,
            immersiveType = controlConfig.immersiveType,
        )
    }

    /**
     * MetadataUpdate is the only event here that sets accessType. The banner is computed from the
     * event's access and metering rather than from stored state, and the casting thumbnail is
     * taken from the new metadata.
     */
    private fun VideoPlayerViewState.applyPlaybackResult(result: PlayerEvent.MetadataUpdate): VideoPlayerViewState {
        return this.copy(
            contentMetadata = result.contentMetadata,
            bannerState = resolveAccessState(result.contentAccess, result.shouldShowBanner, result.metering),
            accessType = result.contentAccess,
            castingState = castingState.copy(thumbnailUrl = result.contentMetadata.thumbnailUrl),
        )
    }

    /**
     * Maps access type plus optional metering data to the banner state. Content that requires
     * entitlements, and ungated content, get NotMetered; METERED content needs metering data;
     * REQUIRES_LOGIN depends only on shouldShow. The when has no else branch, so a new Access
     * value will not compile until it is handled here.
     */
    private fun resolveAccessState(
        accessType: Access,
        shouldShow: Boolean,
        metering: ContentMetering2?,
    ) = when (accessType) {
        Access.REQUIRES_ENTITLEMENTS, Access.UNGATED -> MeteringState.NotMetered
        // shouldShow is ignored for METERED content. Example: metering ContentMetering2(remaining
        // 0, shouldMeter true) becomes ContentMetering(0, true), and null metering falls back to
        // NotMetered.
        Access.METERED ->
            metering?.let {
                MeteringState.Metering.ContentMetering(it.remaining, it.shouldMeter)
            } ?: MeteringState.NotMetered
        // Metering data is ignored here. A shown login banner is Unmetered, with no remaining
        // count attached.
        Access.REQUIRES_LOGIN -> when {
            shouldShow -> {
                MeteringState.Metering.Unmetered
            }
            else -> {
                MeteringState.NotMetered
            }
        }
    }
}
