package gallery

import com.evtetec.telx.TelxEvent

/**
 * Sent when the photo gallery is used.
 */
object GalleryInteractionEvent : TelxEvent
