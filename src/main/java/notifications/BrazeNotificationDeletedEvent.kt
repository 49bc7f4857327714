package notifications

import com.evtetec.telx.TelxEvent

/**
 * Sent when a push notification was deleted.
 */
data class BrazeNotificationDeletedEvent(
    val payload: BrazeNotificationPayload
) : TelxEvent
