package notification

import com.evtetec.telx.TelxEvent

/**
 * Sent after a load error has been reported, when the error view is about to be shown.
 */
object ErrorNotification : TelxEvent
