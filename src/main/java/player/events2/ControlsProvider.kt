/*
 * Contract that returns the player control views to show for an active control composite.
 */
package player.events2

import com.evtetec.media.controls.PlayerControlView

interface ControlsProvider {
    fun controlsFor(activeControls: ActiveVideoControlComposite): List<PlayerControlView>
}
