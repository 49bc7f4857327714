package video

import com.evtetec.telx.TelxEvent

/**
 * Sent when a video is saved to the library.
 */
object SaveVideoEvent : TelxEvent
