/*
 * Turns a VideoPlayerCurrentState into an ActiveVideoControlComposite that maps each control slot
 * to a view of the shared player binding or to null. buildConfig first derives the control layout,
 * then asks the transport, metadata and top-controls helpers for their view sets, which also
 * change visibility, padding and constraints on the binding, and finally picks the error,
 * background, slate and buffer views itself. The helpers are created once per instance and all act
 * on the same binding, so each buildConfig call reconfigures those views in place.
 */
package com.evtetec.media.video.view

import android.content.res.Resources
import ui.binding.PlayerBinding
import com.evtetec.extensions.setGone
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.video.controls.VideoPlayerControlsConfigurer
import media.player.config.VideoPlayerCurrentState
import media.player.config.VideoPlayerDeviceConfig
import player.events2.ActiveVideoControlComposite

// Collects the player control views for the current player state
internal class VideoPlayerControlsConfigurerImpl(
    private val binding: PlayerBinding,
    videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    resources: Resources,
) : VideoPlayerControlsConfigurer {

    /**
     * Created once and reused by every buildConfig call; ContentMetadataViews builds its view sets
     * in its own constructor.
     */
    private val layoutFactory = VideoFragmentLayoutFactory(videoPlayerDeviceConfig)
    private val transportViewFactory = TransportViewFactory(binding)
    private val contentMetadataViews = ContentMetadataViews(binding)
    private val topControlsViewSetFactory = TopControlsViewSetFactory(binding, resources)

    // Error views, depending on the PiP mode
    private fun errorViewSet(layout: VideoPlayerControlLayout, isInPipMode: Boolean): ErrorViewSet {
        // This hide runs before either branch, so it also happens in PiP mode.
        if (layout == VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION) {
            // Hide the error message in the portrait embed non-presentation layout
            binding.bottomBar.errorMessage.setGone()
        }
        // In PiP only a root and a title from the info panel are passed; outside PiP the bottom
        // bar supplies all five slots.
        return if (isInPipMode) {
            ErrorViewSet(
                root = binding.infoPanel.root,
                title = binding.infoPanel.errorMessagePiP,
            )
        } else {
            with(binding.bottomBar) {
                ErrorViewSet(
                    root = root,
                    title = errorTitle,
                    message = errorMessage,
                    subtitle = errorDetails,
                    button = errorButton,
                )
            }
        }
    }

    override fun buildConfig(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite {
        // Any immersive type other than NONE counts as immersive; AMBIENT is singled out later
        // only for the overlay slot.
        val isImmersiveMode = videoPlayerCurrentState.immersiveType != ImmersiveType.NONE
        // The layout is computed first because the metadata, top-controls and error steps all
        // depend on it.
        val layout = layoutFactory.layoutFor(videoPlayerCurrentState)
        // The transport views are requested with false when the seek bar is hidden or immersive
        // mode is on; the result may be null, so every transport slot below uses safe calls.
        val transportViews = transportViewFactory.createTransportState(videoPlayerCurrentState.isSeekBarVisible && !isImmersiveMode)
        val metadataViews = contentMetadataViews.viewSetFor(
            layout = layout,
            overflowMenuEnabled = videoPlayerCurrentState.isOverflowButtonVisible,
            isInPipMode = videoPlayerCurrentState.playerControlConfiguration.isPipMode,
        )
        val topControls = topControlsViewSetFactory.createTopControls(
            layout = layout,
            playerActive = videoPlayerCurrentState.isPlayerActive,
            settingsVisible = videoPlayerCurrentState.isSettingsButtonVisible,
            overflowMenuVisible = videoPlayerCurrentState.isOverflowButtonVisible,
            muteButtonVisible = videoPlayerCurrentState.isMuteVisible,
            castButtonVisible = videoPlayerCurrentState.isCastButtonVisible,
            resizeButtonVisible = videoPlayerCurrentState.isResizeButtonVisible,
            immersive = isImmersiveMode,
        )
        val errorViews = errorViewSet(layout, videoPlayerCurrentState.playerControlConfiguration.isPipMode)
        val closeButtonOverlay = binding.tracksPanel.closeButton
        // Example: a landscape fullscreen layout outside immersive mode gets the background view,
        // while any portrait presentation layout or any immersive type gets null.
        val backgroundView = if (!layout.isPortraitPresentation && !isImmersiveMode) {
            binding.backgroundView
        } else {
            null
        }
        // Play/pause visibility is checked first, so a hidden play/pause gives no slate even in
        // immersive mode; otherwise immersive mode picks the thumbnail and normal mode the overlay
        // panel's right icon.
        val slateView = when {
            !videoPlayerCurrentState.isPlayPauseVisible -> null
            isImmersiveMode -> binding.thumbnailView
            else -> binding.overlayPanel.rightIcon
        }
        // Immersive mode swaps the buffer indicator for the loading indicator; this slot is never
        // null.
        val bufferView = if (isImmersiveMode) binding.loadingIndicator else binding.bufferIndicator

        // parentContainer and controlsParent both receive containerLayout; the metadata and header
        // slots come from the set ContentMetadataViews chose and are all null when it resolved
        // NONE.
        return ActiveVideoControlComposite(
            parentContainer = binding.containerLayout,

            // Metadata views
            topText = metadataViews.topText,
            bottomText = metadataViews.bottomText,
            metadataIcon = metadataViews.leftIcon,
            metadataRoot = metadataViews.root,

            // Error views
            controlsParent = binding.containerLayout,
            bufferIndicator = bufferView,
            errorRoot = errorViews.root,
            errorTitle = errorViews.title,
            errorMessage = errorViews.message,
            errorSubtitle = errorViews.subtitle,
            errorButton = errorViews.button,

            // Top controls views
            overlay = if (videoPlayerCurrentState.immersiveType != ImmersiveType.AMBIENT) binding.overlayPanel.overlay else null,
            data = binding.overlayPanel.root,
            controlsGroup = topControls.controlsGroup,
            transportGroup = transportViews?.seekPanel,
            overflowButton = topControls.overflowButton,
            slateView = slateView,
            topIcon = if (videoPlayerCurrentState.isSkipStepButtonVisible) binding.overlayPanel.topIcon else null,
            leftIcon = if (videoPlayerCurrentState.isSkipStepButtonVisible) binding.overlayPanel.leftIcon else null,
            backgroundView = backgroundView,
            castButton = topControls.castButton,
            castDisplayName = topControls.castDisplayName,
            bookmarkButton = topControls.bookmarkIcon,
            resizeButton = topControls.resizeButton,
            closeButton = closeButtonOverlay,

            // Transport controls views
            rewindButton = topControls.rewindButton,
            playPauseButton = topControls.playPauseButton,
            muteButton = topControls.muteButton,
            seekBar = transportViews?.seekBar,
            startTimeText = transportViews?.currentTimeText,
            endTimeText = transportViews?.remainingTimeText,
            skipButton = transportViews?.skipIcon,
            liveEndTimeText = transportViews?.durationText,
            liveLatencyLabel = binding.overlayPanel.label,

            // Control views
            seekBarVisibility = binding.seekPanel.root,
            seekBarLeftIcon = binding.seekPanel.startIcon,
            seekBarRightIcon = binding.seekPanel.endIcon,
            thirdPartyHeaderRoot = metadataViews.headerRoot,
            thirdPartyHeaderIcon = metadataViews.headerIcon,
            thirdPartyHeaderProgress = metadataViews.headerProgress,
            thirdPartyRightIcon = metadataViews.rightIcon,
            videoRenderView = binding.surfaceView,
            mediaCaptureIcon = binding.overlayPanel.bottomIcon,
            closedCaptionIcon = binding.overlayPanel.closeIcon,
            actionButton = if (!isImmersiveMode) binding.actionButton else null,
            castStub = topControls.castStub,
            titleView = binding.titleText,
        )
    }
}
