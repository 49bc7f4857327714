/*
 * Turns Braze push broadcasts into TELx events and sends them through a courier. buildEvent reads
 * the notification extras into a payload and picks the event type by matching the intent action
 * against package-prefixed action names. Unmatched actions yield null. onReceive returns early on
 * null, so injection runs only for matched broadcasts, and it must run before courier is used.
 */
package com.evtetec.telx.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evtetec.courier.SendingCourier
import com.evtetec.telx.TelxEvent
import dagger.android.AndroidInjection
import notifications.BrazeNotificationDeletedEvent
import notifications.BrazeNotificationOpenedEvent
import notifications.BrazeNotificationPayload
import notifications.BrazeNotificationReceivedEvent
import dependencies.BrazeReceiverDependencies
import javax.inject.Inject

class BrazeNotificationReceiver : BroadcastReceiver() {

    /**
     * Set only by injectDependencies; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var courier: SendingCourier

    private fun buildEvent(context: Context, intent: Intent): TelxEvent? {
        // Action names carry the app's package name; for package com.example the opened action is
        // com.example.intent.APPBOY_NOTIFICATION_OPENED.
        val BRAZE_NOTIFICATION_OPENED = "${context.packageName}.intent.APPBOY_NOTIFICATION_OPENED"
        val BRAZE_NOTIFICATION_RECEIVED = "${context.packageName}.intent.APPBOY_PUSH_RECEIVED"
        val BRAZE_NOTIFICATION_DELETED = "${context.packageName}.intent.APPBOY_PUSH_DELETED"

        val ID_KEY = "cid"
        val NOTIFICATION_ID_KEY = "nid"
        val MESSAGE_KEY = "t"
        val ACTION_KEY = "a"
        val URL_KEY = "uri"

        val id = intent.getStringExtra(ID_KEY)
        // -1 is the default when the extra is absent and is mapped to null, so a real notification
        // id of -1 would also become null.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID_KEY, -1).let { if (-1 != it) it else null }
        val message = intent.getStringExtra(MESSAGE_KEY)
        val action = intent.getStringExtra(ACTION_KEY)
        val uri = intent.getStringExtra(URL_KEY)
        val notificationPayload = BrazeNotificationPayload(
            id = id,
            notificationId = notificationId,
            message = message,
            action = action,
            uri = uri
        )

        return when (intent.action) {
            BRAZE_NOTIFICATION_OPENED -> BrazeNotificationOpenedEvent(notificationPayload)
            BRAZE_NOTIFICATION_RECEIVED -> BrazeNotificationReceivedEvent(notificationPayload)
            BRAZE_NOTIFICATION_DELETED -> BrazeNotificationDeletedEvent(notificationPayload)
            else -> null
        }
    }

    @Inject fun injectDependencies(dependencies: BrazeReceiverDependencies) {
        courier = dependencies.courier
    }

    override fun onReceive(context: Context, intent: Intent) {
        val event = buildEvent(context, intent)
                ?: return // if we're not interested in this event, don't bother to inject properly

        // only do this for events we're interested in
        AndroidInjection.inject(this, context)
        courier.send(event)
    }
}
