package events

import com.evtetec.telx.TelxEvent

/**
 * Sent when a video is played in the fullscreen player.
 */
object FullscreenVideoEvent : TelxEvent
