/*
 * Implements ControlsProvider by ignoring the composite and always returning an empty list of
 * control views.
 */
package player.events2

import com.evtetec.media.controls.PlayerControlView

class EmptyControlsProvider : ControlsProvider {
    override fun controlsFor(activeControls: ActiveVideoControlComposite): List<PlayerControlView> {
        return listOf()
    }
}
