/*
 * Defines the closed set of results that the video player's MVI flow can produce, each one an
 * MviResult. Results with no data are singleton objects, so every use refers to the same instance.
 * Results that carry data are data classes, so two instances with equal fields compare equal.
 * Because the class is sealed, a when over PlayerEvent without an else branch must cover every
 * subtype, so adding a subtype breaks such whens until they handle it.
 */
package com.evtetec.media.video.viewmodel

import android.util.Rational
import app.player2.MediaPlayer
import com.evtetec.dtci.cuento.telx.media.StartTypes
import com.evtetec.media.common.player.PlayerErrorType
import com.evtetec.media.video.model.MediaPageViewType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.Access
import com.evtetec.model.core.ContentMetering2
import com.evtetec.mvi.MviResult
import media.TrackDisplayName

/**
 * Results of the video player's MVI flow.
 */
sealed class PlayerEvent : MviResult {
    object Play : PlayerEvent()

    /**
     * The player is nullable here, unlike in Replay and PlayContent, so any handler must cope with
     * a null player at the end of playback.
     */
    data class PlaybackEnded(val mediaPlayer: MediaPlayer?) : PlayerEvent()
    data class Replay(val mediaPlayer: MediaPlayer) : PlayerEvent()

    data class ContentChange(val playerId: String, val contentId: String) : PlayerEvent()

    data class ShowToast(val message: String?) : PlayerEvent()

    data class ToggleMuteAudio(val playerId: String, val isMuted: Boolean) : PlayerEvent()

    object EnableAutoplay : PlayerEvent()

    /**
     * The two flags are set independently, so next and previous can each be on or off on their
     * own.
     */
    data class EnableSkipControls(val skipNextEnabled: Boolean, val skipPreviousEnabled: Boolean) : PlayerEvent()

    object Minimize : PlayerEvent()

    object Dismiss : PlayerEvent()

    object CloseRequested : PlayerEvent()

    object NoOp : PlayerEvent()

    data class PausePlayback(val fromUser: Boolean) : PlayerEvent()

    data class LearnMore(val url: String) : PlayerEvent()

    data class TriggerGenericPaywall(val videoId: String?) : PlayerEvent()

    data class LifecycleStart(val isVisible: Boolean) : PlayerEvent()

    object LifecyclePause : PlayerEvent()

    object LifecycleResume : PlayerEvent()

    object LifecycleStop : PlayerEvent()

    data class UpdateDisplayState(
        val origin: VideoPlayerOrigin,
        val mediaPageViewType: MediaPageViewType,
        val isResizeEnabled: Boolean,
        val showPlayerSurface: Boolean,
    ) : PlayerEvent()

    /**
     * The error code is a String, not a number, so it can be compared and shown without
     * conversion.
     */
    data class PlayerException(val playerErrorType: PlayerErrorType, val code: String) : PlayerEvent()

    object Next : PlayerEvent()

    object Preparing : PlayerEvent()

    object Buffering : PlayerEvent()

    data class AdPlayback(val isPlaying: Boolean) : PlayerEvent()

    /**
     * Carries the player together with two flags, so a handler receives them as one value rather
     * than in separate results.
     */
    data class PreparedMediaPlayer(
        val mediaPlayer: MediaPlayer,
        val playWhenReady: Boolean,
        val inAd: Boolean
    ) : PlayerEvent()

    data class PlayContent(val mediaPlayer: MediaPlayer) : PlayerEvent()

    data class OverflowMenu(val isDisplayed: Boolean) : PlayerEvent()

    /**
     * Both tracks are nullable, so this result can be built when no audio or text track is
     * selected.
     */
    data class ToggleSettings(
        val visible: Boolean,
        val wasPresentation: Boolean,
        val audioTrack: TrackDisplayName.AudioTrack?,
        val textTrack: TrackDisplayName.TextTrack2?
    ) : PlayerEvent()

    data class ClosedCaptionChanged(val activated: Boolean) : PlayerEvent()

    data class RetryFromPaywall(val retryPlayer: Boolean, val shouldShowBanner: Boolean) : PlayerEvent()

    data class ToggleAccessibilityMode(val isEnabled: Boolean) : PlayerEvent()

    object Seek : PlayerEvent()

    data class BookmarkUpdate(val bookmarkState: BookmarkState) : PlayerEvent()

    data class TogglePictureInPictureMode(val enterInPictureInPictureMode: Boolean) : PlayerEvent()

    object ToggleScreenLock : PlayerEvent()

    data class ToggleControls(val isEnabled: Boolean) : PlayerEvent()

    object LiveSeek : PlayerEvent()

    object Unlock : PlayerEvent()

    /**
     * The values in videoParams are Any?, so a handler must check their type and allow null when
     * reading them.
     */
    data class Initialize(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<String, Any?>,
        val startType: StartTypes,
        val bingeCount: Int,
        val controlConfig: ControlConfiguration,
    ) : PlayerEvent()

    object Restart : PlayerEvent()

    data class SkipPrevious(val playerId: String, val mediaId: String) : PlayerEvent()

    data class SkipNext(val playerId: String, val mediaId: String) : PlayerEvent()

    data class ProgramChange(val playerId: String, val contentId: String) : PlayerEvent()

    object BackPressed : PlayerEvent()

    /**
     * The displayName is a non-null String even when isConnected is false, so a disconnect still
     * has to supply a name.
     */
    data class CastConnectionState(val isConnected: Boolean, val displayName: String) : PlayerEvent()

    /**
     * Every field has a default, so MetadataUpdate() yields an empty ContentMetadata,
     * Access.UNGATED, no metering and shouldShowBanner false.
     */
    data class MetadataUpdate(
        val contentMetadata: ContentMetadata = ContentMetadata(),
        val contentAccess: Access = Access.UNGATED,
        val metering: ContentMetering2? = null,
        val shouldShowBanner: Boolean = false
    ) : PlayerEvent()

    /**
     * Takes an android.util.Rational, such as Rational(16, 9) for a widescreen frame.
     */
    data class AspectRatioChange(val aspectRatio: Rational) : PlayerEvent()
}
