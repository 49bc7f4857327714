/*
 * Handles the broadcast sent when a Braze notification is opened. It ignores any intent whose
 * action is not the package-specific opened action. It injects dependencies only after that check.
 * It then builds a payload from the intent extras and sends it through the injected courier as an
 * opened event.
 */
package com.evtetec.telx.braze

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.evtetec.courier.SendingCourier

import dependencies.BrazeReceiverDependencies

import dagger.android.AndroidInjection

import javax.inject.Inject

import notifications.BrazeNotificationOpenedEvent
import notifications.BrazeNotificationPayload

/**
 * Receives the broadcast sent when a Braze notification is opened and
 * forwards the notification details to the courier.
 */
class BrazeNotificationOpenedReceiver : BroadcastReceiver() {

    private lateinit var courier: SendingCourier

    @Inject
    fun inject(dependencies: BrazeReceiverDependencies) {
        courier = dependencies.courier
    }

    override fun onReceive(context: Context, intent: Intent) {

        if (intent.action != "${context.packageName}.intent.APPBOY_NOTIFICATION_OPENED") {
            return
        }

        // Injection has to run before courier is read, because reading an unset lateinit property
        // throws.
        AndroidInjection.inject(this, context)
        // -1 marks a missing notification id
        val notificationId = intent.getIntExtra("nid", -1)
        // When "nid" is absent, getIntExtra returns the -1 default, so the payload gets null
        // instead of a sentinel id.
        val notificationMessage = if (notificationId != -1) notificationId else null
        courier.send(BrazeNotificationOpenedEvent(BrazeNotificationPayload(
            intent.getStringExtra("cid"),
            notificationMessage,
            intent.getStringExtra("t"),
            intent.getStringExtra("a"),
            intent.getStringExtra("uri"))))
    }
}
