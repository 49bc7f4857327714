/*
 * Player events sent as TelxEvent values; the pause event has defaults for both of its fields.
 */
package player.events

import com.evtetec.telx.TelxEvent

sealed class PlayerEvent2 : TelxEvent {
    data class SessionPaused(val isInline: Boolean = false, val reason: String = "") : PlayerEvent2()
    data class PictureInPictureChangedEvent(val inPiP: Boolean) : PlayerEvent2()
}
