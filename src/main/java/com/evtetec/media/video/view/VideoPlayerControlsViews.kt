package com.evtetec.media.video.view

import android.content.res.Resources
import android.view.View
import com.evtetec.extensions.setGone
import com.evtetec.extensions.show
import com.evtetec.media.video.controls.VideoPlayerControlsConfigurer
import databinding.FragmentVideoPlayerBinding
import media.player.config.VideoPlayerCurrentState
import media.player.config.VideoPlayerDeviceConfig
import player.events2.ActiveVideoControlComposite

/**
 * Collects the player control views of the fragment's layout for the current player state: the
 * top bar (exit, metadata, captions, mute, presentation, share, overflow), the overlay panel
 * (rewind, play/pause, fast forward, loading, replay, cast) and the bottom bar (seek bar, times,
 * live indicator, error). A control the state does not offer is hidden and left out, so the
 * overlay builds no control for it.
 */
internal class VideoPlayerControlsViews(
    private val binding: FragmentVideoPlayerBinding,
    private val videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    private val resources: Resources,
) : VideoPlayerControlsConfigurer {

    override fun buildConfig(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite {
        val topBar = binding.topBar
        val overlayPanel = binding.overlayPanel
        val bottomBar = binding.bottomBar
        val skipStep = videoPlayerCurrentState.skipStepButtonVisible
        val seekBar = videoPlayerCurrentState.seekBarVisible
        return ActiveVideoControlComposite(
            parentContainer = binding.root,
            metadataTitleTextView = topBar.metadataTitle,
            metadataTagsTextView = topBar.metadataTags,
            metadataLogoImageView = topBar.metadataLogo,
            metadataContainerView = topBar.root,
            controlsParentView = binding.root,
            loadingView = overlayPanel.loadingIndicator,
            errorContainerView = bottomBar.errorContainer,
            errorTitleTextView = bottomBar.errorTitle,
            errorMessageTextView = bottomBar.errorMessage,
            errorCodeTextView = bottomBar.errorCode,
            errorReplayView = bottomBar.errorReplayButton,
            controlsBackground = binding.playerBackground,
            topControlViewsContainer = topBar.root,
            playbackControlViewsContainer = overlayPanel.root,
            transportControlViewsContainer = bottomBar.root,
            exitControlView = topBar.exitButton,
            playPauseImageView = overlayPanel.playPauseButton.shownIf(videoPlayerCurrentState.playPauseVisible),
            rewindView = overlayPanel.rewindButton.shownIf(skipStep),
            fastForwardView = overlayPanel.fastForwardButton.shownIf(skipStep),
            adControlsBackground = null,
            adIndicatorView = null,
            adCountdownTimerView = null,
            captionView = topBar.closedCaptionButton,
            settingsView = null,
            settingsCloseView = null,
            muteImageView = topBar.muteButton.shownIf(videoPlayerCurrentState.muteVisible),
            presentationImageView = topBar.presentationButton.shownIf(videoPlayerCurrentState.resizeButtonVisible),
            overflowMenuImageView = topBar.overflowButton.shownIf(videoPlayerCurrentState.overflowButtonVisible),
            expandableTravelSeekBar = bottomBar.seekBar.shownIf(seekBar),
            currentTimeTextView = bottomBar.currentTime.shownIf(seekBar),
            remainingTimeTextView = bottomBar.remainingTime.shownIf(seekBar),
            liveIndicator = bottomBar.liveIndicator,
            liveTextView = bottomBar.liveText,
            replayIcon = overlayPanel.replayText,
            thumbnailContainer = binding.thumbnail.root,
            thumbnailImage = binding.thumbnail.thumbnailBackground,
            thumbnailFallBack = null,
            bookmarkContainer = null,
            bookmarkImageView = null,
            bookmarkLoading = null,
            shareVideoView = topBar.shareButton,
            surfaceView = binding.videoPlayerSurface,
            skipNextView = null,
            skipPreviousView = null,
            learnMoreView = binding.learnMoreButton,
            castButtonView = null,
            castDisplayNameTextView = binding.castingText.shownIf(videoPlayerCurrentState.castButtonVisible),
        )
    }

    /**
     * The view when the state offers it (shown), else null (hidden).
     */
    private fun <T : View> T.shownIf(offered: Boolean): T? =
        if (offered) {
            show()
            this
        } else {
            setGone()
            null
        }
}
