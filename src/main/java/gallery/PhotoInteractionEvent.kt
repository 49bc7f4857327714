package gallery

import com.evtetec.telx.TelxEvent

/**
 * Sent when a photo of the gallery is used.
 */
object PhotoInteractionEvent : TelxEvent
