/*
 * Immutable snapshot of player control settings. Only the skip amount and bookmark state lack
 * defaults, so every caller must supply them, and copy() produces changed variants.
 */
package player.control2

import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.controls.player.ShareControlState

data class PlayerControlConfiguration(
    val displayState: PlayerDisplayState = PlayerDisplayState.PRESENTATION,
    val closedCaptionsActivated: Boolean = false,
    val skipAmountSeconds: Int,
    val playerBookmarkState: PlayerBookmarkState,
    val shareControlState: ShareControlState = ShareControlState.HIDE,
    val skipNextEnabled: Boolean = false,
    val skipPreviousEnabled: Boolean = false,
    val isMuted: Boolean = false,
    val isInPipMode: Boolean = false,
    val isOverlayVisible: Boolean = true,
    val isPersistent: Boolean = false,
    val accessibilityEnabled: Boolean = false,
    val tapForwardEnabled: Boolean = false
)
