/*
 * Defines every user, lifecycle, cast and playback event that the video view can send as a single
 * closed set of MviIntent values. Events with no inputs are singleton objects. Events that carry
 * data are data classes, so two instances with equal fields compare equal and print their fields.
 */
package com.evtetec.media.video.view

import android.util.Rational
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.video.model.MediaPageViewType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.viewmodel.MeteringState
import com.evtetec.mvi.MviIntent
import app.player2.PlayerAttachable
import java.lang.ref.WeakReference

/**
 * Being sealed, a `when` over VideoIntent can cover every subtype with no else branch.
 */
sealed class VideoIntent : MviIntent {
    /**
     * Only the four identifiers and videoParams must be given. The rest default to a manual start,
     * a binge count of 1, playing when ready, and no immersive mode. videoParams holds untyped Any
     * values that any reader must cast.
     */
    data class Initialize(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<String, Any>,
        val startType: StartTypes = StartTypes.MANUAL,
        val bingeCount: Int = 1,
        val playWhenReady: Boolean = true,
        val immersiveType: ImmersiveType = ImmersiveType.NONE,
    ) : VideoIntent()

    /**
     * Each object is a single shared instance, so `is` and `==` checks against it behave the same.
     */
    object Play : VideoIntent()

    data class DismissBanner(
        val bannerState: MeteringState,
    ) : VideoIntent()

    object Pause : VideoIntent()

    /**
     * Replay defaults to fromUser = true, so code-driven replays must pass false explicitly.
     */
    data class Replay(val fromUser: Boolean = true) : VideoIntent()

    object PreviousVideo : VideoIntent()

    object NextVideo : VideoIntent()

    object Resume : VideoIntent()

    data class LifecyclePause(val isInPictureInPictureMode: Boolean) : VideoIntent()

    data class LifecycleStart(val isVisible: Boolean) : VideoIntent()

    object FastForward : VideoIntent()

    object Rewind : VideoIntent()

    object Seek : VideoIntent()

    object Expand : VideoIntent()

    object Minimize : VideoIntent()

    object Close : VideoIntent()

    object Dismissed : VideoIntent()

    object Stop : VideoIntent()

    object PlaybackStopped : VideoIntent()

    data class CastConnectionState(
        val isConnected: Boolean,
        val displayName: String,
        val playWhenReady: Boolean,
    ) : VideoIntent()

    object ShowCast : VideoIntent()

    object HideCast : VideoIntent()

    data class LearnMore(val url: String) : VideoIntent()

    data class ToggleSettings(
        val visible: Boolean,
        val wasPresentation: Boolean,
    ) : VideoIntent()

    data class ToggleMuteAudio(val muted: Boolean) : VideoIntent()

    data class ClosedCaptionChanged(val activated: Boolean = false) : VideoIntent()

    data class AspectRatioChange(val aspectRatio: Rational) : VideoIntent()

    /**
     * The list is typed as VideoIntent, so it may hold any intent, including another
     * InitialIntent.
     */
    data class InitialIntent(val intents: List<VideoIntent>) : VideoIntent()

    data class PlayerException(val mediaException: MediaException) : VideoIntent()

    /**
     * The weak reference does not keep the attachable alive, so get() can return null once it has
     * been collected.
     */
    data class StartPlayback(val mediaPlayerViewsProvider: WeakReference<PlayerAttachable>) : VideoIntent()

    data class TogglePictureInPictureMode(val enterInPictureInPictureMode: Boolean) : VideoIntent()

    object ExitFullscreen : VideoIntent()

    object Retry : VideoIntent()

    /**
     * Both bookmark intents default to no toast.
     */
    data class Bookmark(val showToast: Boolean = false) : VideoIntent()

    data class DeleteBookmark(val showToast: Boolean = false) : VideoIntent()

    data class EnableSkipControls(
        val skipNextEnabled: Boolean,
        val skipPreviousEnabled: Boolean,
    ) : VideoIntent()

    data class AdPlayback(val isPlaying: Boolean) : VideoIntent()

    data class ToggleAccessibilityMode(val isEnabled: Boolean) : VideoIntent()

    data class ToggleControls(val isEnabled: Boolean) : VideoIntent()

    data class ToggleOverflowMenu(val visible: Boolean) : VideoIntent()

    /**
     * videoId is optional and null when not given.
     */
    data class TriggerGenericPaywall(val videoId: String? = null) : VideoIntent()

    data class UpdateDisplayState(
        val origin: VideoPlayerOrigin,
        val mediaPageViewType: MediaPageViewType,
    ) : VideoIntent()
}
