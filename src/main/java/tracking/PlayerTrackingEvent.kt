package tracking

import com.evtetec.telx.TelxEvent

/**
 * Sent when the user leaves the video player with its exit control, after the player's EXIT
 * interaction.
 */
object PlayerTrackingEvent : TelxEvent
