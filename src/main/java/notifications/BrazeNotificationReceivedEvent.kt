package notifications

import com.evtetec.telx.TelxEvent

/**
 * Sent when a push notification was received.
 */
data class BrazeNotificationReceivedEvent(
    val payload: BrazeNotificationPayload
) : TelxEvent
