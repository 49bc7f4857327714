package entityevents

import com.evtetec.telx.TelxEvent

/**
 * Sent when a card of the entity's list is tapped: the card's id and its content type, if it has one.
 */
data class ContentTapped(val contentId: String, val contentType: String?) : TelxEvent
