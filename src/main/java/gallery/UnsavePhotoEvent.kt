package gallery

import com.evtetec.telx.TelxEvent

/**
 * Sent when a photo is removed from the library.
 */
object UnsavePhotoEvent : TelxEvent
