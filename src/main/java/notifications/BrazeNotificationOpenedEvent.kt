package notifications

import com.evtetec.telx.TelxEvent

/**
 * Sent when a push notification was opened.
 */
data class BrazeNotificationOpenedEvent(
    val payload: BrazeNotificationPayload
) : TelxEvent
