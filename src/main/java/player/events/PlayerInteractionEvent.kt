package player.events

import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionType
import com.evtetec.telx.TelxEvent

/**
 * Event for transmitting interactions with the player.
 */
data class PlayerInteractionEvent(
    val type: PlayerInteractionType
) : TelxEvent
