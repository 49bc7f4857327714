/*
 * Defines the closed set of player events as a sealed hierarchy, so a when over PlayerAction can
 * be exhaustive without an else branch. Events without a payload are singleton objects compared by
 * identity. Events that carry data are data classes compared by their fields.
 */
package player.events2

import android.util.Rational
import com.evtetec.media.common.error.MediaException

sealed class PlayerAction {
    object Exit : PlayerAction()
    object Back : PlayerAction()
    object Home : PlayerAction()

    object Next : PlayerAction()
    object Previous : PlayerAction()
    object Loading : PlayerAction()
    object Seek : PlayerAction()
    object SeekStart : PlayerAction()
    object SeekStop : PlayerAction()
    object SeekChanged : PlayerAction()
    object ToggleControls : PlayerAction()
    object Resumed : PlayerAction()
    object Tap : PlayerAction()
    object Focus : PlayerAction()
    object ContainerClick : PlayerAction()
    object Overflow : PlayerAction()
    object Share : PlayerAction()
    object Stop : PlayerAction()
    object Show : PlayerAction()
    /**
     * fromUser defaults to false, so a Hide built without arguments counts as not user-initiated.
     */
    data class Hide(val fromUser: Boolean = false) : PlayerAction()
    object Enter : PlayerAction()
    object Leave : PlayerAction()
    object Retry : PlayerAction()
    object Unmute : PlayerAction()
    object Cancel : PlayerAction()

    data class LearnMore(val url: String) : PlayerAction()
    data class Pause(val fromUser: Boolean = false) : PlayerAction()
    data class Play(val fromUser: Boolean = false) : PlayerAction()
    /**
     * Equality of two PlayerException values depends on how MediaException defines equals.
     */
    data class PlayerException(val mediaException: MediaException) : PlayerAction() {

    }
    /**
     * Unlike Pause and Play, Replay defaults fromUser to true, so a bare Replay() counts as
     * user-initiated.
     */
    data class Replay(val fromUser: Boolean = true) : PlayerAction()
    data class ToggleMute(val muted: Boolean) : PlayerAction()
    data class TogglePresentationMode(val activated: Boolean) : PlayerAction()
    data class ToggleSettings(val visible: Boolean) : PlayerAction()
    data class ClosedCaptionChanged(val activated: Boolean) : PlayerAction()
    data class Bookmark(val bookmarked: Boolean) : PlayerAction()
    object Rewind : PlayerAction()
    object FastForward : PlayerAction()
    data class AspectRatioChanged(val ratio: Rational) : PlayerAction()
    data class AdPlayback(val adPlaying: kotlin.Boolean) : PlayerAction()
}
