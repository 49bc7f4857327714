package com.evtetec.media.video.viewmodel

import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.video.model.VideoPlayerDisplayState
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.Access
import com.evtetec.model.core.ContentMetering2
import com.evtetec.mvi.Reducer

/**
 * Reduces each PlayerEvent to a new view state. Every branch returns either the same instance or a
 * copy, so the previous state is never mutated.
 */
internal class VideoPlayerReducer : Reducer<PlayerEvent, VideoPlayerViewState> {
    override fun reduce(currentViewState: VideoPlayerViewState, result: PlayerEvent): VideoPlayerViewState {
        // There is no else branch, so adding a PlayerEvent subtype stops compilation until it gets
        // a branch here.
        return when (result) {
            // These events return the current state unchanged.
            PlayerEvent.NoOp,
            PlayerEvent.Minimize,
            is PlayerEvent.CloseRequested,
            is PlayerEvent.LifecycleStart,
            PlayerEvent.Play,
            is PlayerEvent.LearnMore,
            is PlayerEvent.ContentChange,
            is PlayerEvent.SendCustomUrl,
            PlayerEvent.Pause -> {
                currentViewState
            }

            is PlayerEvent.Initialize ->
                currentViewState.copy(
                    playerId = result.playerId,
                    videoId = result.videoId,
                    playerStatus = PlayerState.Idle,
                    contentUrl = result.contentUrl,
                    videoParams = result.videoParams,
                )
                    .applyControlConfig(result.controlConfig)

            PlayerEvent.Preparing -> currentViewState.copy(playerStatus = PlayerState.Stopped)
            is PlayerEvent.BackPressed -> currentViewState.copy(closedCaptionsActivated = result.activated)
            PlayerEvent.Restart -> currentViewState.copy(playerStatus = PlayerState.Idle)
            is PlayerEvent.RetryFromPaywall -> {
                // Re-resolves metering from the stored accessType, because this event carries no
                // fresh access data. Only a Metered state converts back to counts; under METERED,
                // an Unmetered or NotMetered state becomes NotMetered.
                currentViewState.copy(
                    meteringState = resolveAccessState(
                        currentViewState.accessType,
                        result.shouldShow,
                        currentViewState.meteringState.toMeteringInfo(),
                    ),
                    playerStatus = if (result.retryPlayer) PlayerState.Idle else currentViewState.playerStatus,
                )
            }

            is PlayerEvent.Replay -> currentViewState.copy(playerStatus = PlayerState.Active(result.mediaPlayer))
            is PlayerEvent.PlaybackEnded -> currentViewState.copy(playerStatus = PlayerState.PlaybackEnded(result.mediaPlayer))
            is PlayerEvent.PreparedMediaPlayer -> currentViewState.copy(
                streamType = result.mediaPlayer.playbackInfo.streamType,
                playerStatus = PlayerState.Prepared(result.playWhenReady, result.mediaPlayer),
                adPlaying = result.inAd,
            )

            is PlayerEvent.AdPlayback -> currentViewState.copy(
                lifecycleActive = true,
                playerStatus = PlayerState.Active(result.playing),
                adPlaying = result.playing.adInfo?.isPlaying == true,
            )
            is PlayerEvent.LifecycleStop -> currentViewState.copy(
                lifecycleActive = result.visible,
            )
            is PlayerEvent.LifecycleDestroy -> currentViewState.copy(lifecycleActive = false)
            is PlayerEvent.LifecyclePause -> currentViewState.clearPlayerOverlay()
            is PlayerEvent.PlayContent -> currentViewState.copy(lifecycleActive = true)
            is PlayerEvent.Loading -> currentViewState.copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle,
            )
            is PlayerEvent.Dismiss -> currentViewState.copy(playerStatus = PlayerState.Error(result.code, result.playerErrorType))
            // A locked screen always stays in PRESENTATION; see togglePresentation.
            PlayerEvent.TogglePresentation -> currentViewState.togglePresentation()
            is PlayerEvent.MetadataUpdate -> currentViewState.applyPlaybackResult(result)
            // Drops gating whatever the access type. The next MetadataUpdate or RetryFromPaywall
            // computes it again.
            PlayerEvent.ClearMetering -> currentViewState.copy(meteringState = MeteringState.NotMetered)
            is PlayerEvent.BookmarkUpdate ->
                currentViewState.withBookmarkState(
                    result.bookmarkState,
                )

            PlayerEvent.Buffering -> currentViewState.withBookmarkState(BookmarkState.BOOKMARKED)
            PlayerEvent.Next -> currentViewState.withBookmarkState(BookmarkState.NOT_BOOKMARKED)
            PlayerEvent.ToggleScreenLock -> currentViewState.withBookmarkState(BookmarkState.PROCESSING)
            PlayerEvent.Seek -> currentViewState

            is PlayerEvent.ShowToast -> currentViewState.copy(
                bannerState = BannerState(result.message, result.playerErrorType, result.code),
            )

            is PlayerEvent.AspectRatioChange -> currentViewState.copy(adPlaying = result.aspectRatio)
            is PlayerEvent.SkipNext,
            is PlayerEvent.SkipPrevious,
                -> currentViewState.copy(
                    playerStatus = PlayerState.Idle,
                )

            is PlayerEvent.OverflowMenu ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = result.displayed),
                )

            is PlayerEvent.ToggleAccessibilityMode ->
                currentViewState.copy(
                    overflowMenu = currentViewState.overflowMenu.copy(isDisplayed = false),
                    pictureInPictureState = currentViewState.pictureInPictureState
                        .copy(isDisplayed = result.visible),
                )

            is PlayerEvent.ToggleControls ->
                currentViewState.copy(
                    controlsVisible = result.enabled,
                )

            is PlayerEvent.ToggleMuteAudio ->
                currentViewState.copy(
                    muteViewState = currentViewState.muteViewState.copy(isMuted = result.muted),
                )

            is PlayerEvent.UpNextAvailable -> currentViewState.copy(upNext = result.upNext)
            is PlayerEvent.UpNextDismissed -> currentViewState.copy(upNext = null)

            is PlayerEvent.EnableAutoplay ->
                currentViewState.copy(autoplayEnabled = result.enabled)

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
                            // Only a fullscreen origin with no player surface is presentation. Any
                            // other origin, or a visible surface, is non-presentation.
                            VideoPlayerDisplayState.PRESENTATION
                        } else {
                            VideoPlayerDisplayState.NON_PRESENTATION
                        },
                        isResizeEnabled = result.showPlayerSurface,
                    ),
                    sharingEnabled = result.isResizeEnabled,
                )

            is PlayerEvent.CastSelected ->
                currentViewState.copy(
                    playerStatus = PlayerState.Idle,
                    castingState = currentViewState.castingState.copy(
                        isConnected = result.connected,
                        deviceName = result.deviceName,
                    ),
                )

            is PlayerEvent.SettingsMenu -> currentViewState.copy(settingsMenu = result.menu)
            is PlayerEvent.PlayerReset -> currentViewState.copy(
                lifecycleActive = false,
                playerStatus = PlayerState.Idle,
            )
        }
    }

    /**
     * Clears lifecycleActive in every case. An Active or Prepared status, which holds the media
     * player, is reset to Idle. PlaybackEnded is left as is.
     */
    private fun VideoPlayerViewState.clearPlayerOverlay() = when (playerStatus) {
        is PlayerState.PlaybackEnded -> copy(lifecycleActive = false) // an ended playback keeps its status
        else -> copy(lifecycleActive = false, playerStatus = PlayerState.Idle)
    }

    /**
     * Screen lock overrides the toggle. For example, locked plus NON_PRESENTATION gives
     * PRESENTATION, and a second toggle still gives PRESENTATION.
     */
    private fun VideoPlayerViewState.togglePresentation() = this.copy(
        displayState = displayState.copy(
            state = when {
                (this.screenLock.isLocked) -> VideoPlayerDisplayState.PRESENTATION
                else -> when (this.displayState.state) {
                    VideoPlayerDisplayState.PRESENTATION -> VideoPlayerDisplayState.NON_PRESENTATION
                    VideoPlayerDisplayState.NON_PRESENTATION -> VideoPlayerDisplayState.PRESENTATION
                    // UNKNOWN counts as leaving presentation, so the first toggle from an unset
                    // state never enters it.
                    VideoPlayerDisplayState.UNKNOWN -> VideoPlayerDisplayState.NON_PRESENTATION
                }
            },
        ),
    )

    /**
     * Only Metered carries remaining and shouldMeter. Gated.Unmetered and NotMetered give null.
     */
    private fun MeteringState.toMeteringInfo(): ContentMetering2? {
        return when (this) {
            is MeteringState.Gated.Metered -> ContentMetering2(remaining, shouldMeter)
            else -> null
        }
    }

    /**
     * Any bookmark change also closes the overflow menu.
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
        return this.copy(
            overflowMenu = OverflowMenu(isEnabled = controlConfig.isMutingEnabled),
            transportControls = transportControls.copy(
                playPause = controlConfig.isPlayPauseEnabled,
                seekBar = controlConfig.isSeekBarEnabled,
                skipStep = controlConfig.isSkipStepEnabled,
            ),
            fullscreenEnabled = controlConfig.isFullscreenEnabled,
            muteViewState = muteViewState.copy(isVisible = controlConfig.isSharingEnabled),
            pictureInPictureState = pictureInPictureState.copy(
                isEnabled = controlConfig.isPictureInPictureEnabled,
            ),
            castingState = castingState.copy(isEnabled = controlConfig.isCastingEnabled),
            displayState = displayState.copy(isResizeEnabled = controlConfig.isResizeEnabled),
            containerTapForwardEnabled = controlConfig.isContainerTapForwardEnabled,
            immersiveType = controlConfig.immersiveType,
        )
    }

    /**
     * accessType is stored here so that RetryFromPaywall can re-resolve metering later. Metering
     * uses the incoming contentAccess, not the previously stored one.
     */
    private fun VideoPlayerViewState.applyPlaybackResult(result: PlayerEvent.MetadataUpdate): VideoPlayerViewState {
        return this.copy(
            contentMetadata = result.contentMetadata,
            meteringState = resolveAccessState(result.contentAccess, result.shouldShow, result.metering),
            accessType = result.contentAccess,
            castingState = castingState.copy(shouldShowBanner = result.contentMetadata.shouldShowBanner),
        )
    }

    /**
     * shouldShow matters only for REQUIRES_LOGIN, and metering only for METERED. Every other
     * combination yields NotMetered.
     */
    private fun resolveAccessState(
        accessType: Access,
        shouldShow: Boolean,
        metering: ContentMetering2?,
    ) = when (accessType) {
        Access.REQUIRES_ENTITLEMENTS, Access.UNGATED -> MeteringState.NotMetered
        Access.METERED ->
            metering?.let {
                // Metering counts are copied unchanged, so a Metered state reflects the latest
                // ContentMetering2 received.
                MeteringState.Gated.Metered(it.remaining, it.shouldMeter)
            } ?: MeteringState.NotMetered
        Access.REQUIRES_LOGIN -> when {
            shouldShow -> {
                // A login requirement that should be shown gates playback without counting against
                // a meter.
                MeteringState.Gated.Unmetered
            }
            else -> {
                MeteringState.NotMetered
            }
        }
    }
}
