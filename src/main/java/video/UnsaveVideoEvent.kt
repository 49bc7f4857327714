package video

import com.evtetec.telx.TelxEvent

/**
 * Sent when a video is removed from the library.
 */
object UnsaveVideoEvent : TelxEvent
