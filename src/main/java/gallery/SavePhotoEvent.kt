package gallery

import com.evtetec.telx.TelxEvent

/**
 * Sent when a photo is saved to the library.
 */
object SavePhotoEvent : TelxEvent
