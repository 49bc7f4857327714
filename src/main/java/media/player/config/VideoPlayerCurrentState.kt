/*
 * An immutable snapshot of a video player's media, stream, origin, immersive and control state.
 * Its defaults describe an idle, inactive, fullscreen on-demand player with no media id. Because
 * it is a data class, copy derives an updated snapshot and equality compares every field.
 */
package media.player.config

import com.evtetec.media.common.player.PlayerState
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.media.video.model.VideoPlayerOrigin
import player.control2.PlayerControlConfiguration

/**
 * The defaults show skip-step, seek bar and play/pause, and hide settings, overflow, mute, cast
 * and resize. Controls start in presentation display state, outside picture-in-picture, unmuted,
 * with captions off, no bookmark available and a 15-second skip.
 */
data class VideoPlayerCurrentState(
    val mediaId: String? = null,
    val streamType: VideoPlayerStreamType = VideoPlayerStreamType.ON_DEMAND,
    val origin: VideoPlayerOrigin = VideoPlayerOrigin.FULLSCREEN,
    val immersiveType: ImmersiveType = ImmersiveType.NONE,
    val playerControlConfiguration: PlayerControlConfiguration = PlayerControlConfiguration(
        displayState = PlayerDisplayState.PRESENTATION,
        isInPipMode = false,
        skipAmountSeconds = 15,
        playerBookmarkState = PlayerBookmarkState.NOT_AVAILABLE,
        isMuted = false,
        closedCaptionsActivated = false
    ),
    val playerActive: Boolean = false,
    val playerStatus: PlayerState = PlayerState.Idle,
    val settingsButtonVisible: Boolean = false,
    val overflowButtonVisible: Boolean = false,
    val muteVisible: Boolean = false,
    val castButtonVisible: Boolean = false,
    val resizeButtonVisible: Boolean = false,
    val skipStepButtonVisible: Boolean = true,
    val seekBarVisible: Boolean = true,
    val playPauseVisible: Boolean = true
)
