package com.evtetec.media.video.viewmodel

import android.util.Rational
import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.Access
import com.evtetec.mvi.ViewState

/**
 * Video Player ViewState
 *
 * Consumers use [VideoPlayerViewState] to display data. [VideoPlayerViewState] defines the contract between the View
 * and [VideoPlayerViewModel].
 */

data class VideoPlayerViewState(

    val playerId: String? = null,
    val videoId: String? = null,
    val origin: VideoPlayerOrigin = VideoPlayerOrigin.FULLSCREEN,
    val streamType: VideoPlayerStreamType = VideoPlayerStreamType.ON_DEMAND,
    val displayState: DisplayState = DisplayState(),
    val closedCaptionsActivated: Boolean,
    val lifecycleActive: Boolean = false,

    // Content Metadata
    val contentMetadata: ContentMetadata = ContentMetadata(),
    val bookmarkState: BookmarkState = BookmarkState.NOT_AVAILABLE,
    val bannerState: MeteringState = MeteringState.NotMetered,

    // Player Status
    val accessType: Access = Access.UNGATED,
    val playerStatus: PlayerState = PlayerState.Idle,
    val adPlaying: Boolean = false,

    // Player Configuration
    val settings: SettingsState = SettingsState(),
    val videoType: String? = null,
    val videoParams: Map<String, Any> = mapOf(),
    val pauseOnResume: Boolean = false,

    val overflowMenu: OverflowMenu = OverflowMenu(),
    val transportControls: TransportControls = TransportControls(),
    val sharingEnabled: Boolean = false,
    val muteViewState: MuteViewState = MuteViewState(),
    val pictureInPictureState: PictureInPictureState = PictureInPictureState(),
    val castingState: CastingState = CastingState(),
    val isOverlayVisible: Boolean = true,
    val toastMessage: String? = null,
    val accessibilityEnabled: Boolean = false,
    val aspectRatio: Rational? = null,

    val showSurfaceView: Boolean = false,

    val containerTapForwardEnabled: Boolean = false,

    val immersiveType: ImmersiveType = ImmersiveType.NONE

) : ViewState
