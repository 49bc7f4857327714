package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import telemetry.events.NotificationSettingsChangedEvent

/**
 * Returns a [TelxAdapter] mapping [NotificationSettingsChangedEvent] to a
 * "push toggle" event on the [MParticleReceiver].
 */
internal fun notificationChangedAdapter(): TelxAdapter<NotificationSettingsChangedEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = NotificationSettingsChangedEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, chain, receiver ->
            trackPushToggle(receiver = receiver, contextChain = chain, event = event)
        },
    )

/**
 * Tracks a "push toggle" event carrying the attributes of [event].
 */
internal fun trackPushToggle(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    event: NotificationSettingsChangedEvent,
) {
    // The attributes are exactly event.toAnalyticsMap(); nothing is added here. The adapter
    // handler only forwards to this function, so both paths emit the same "push toggle" payload.
    receiver.trackEvent(
        eventName = "push toggle",
        contextChain = contextChain,
        attributes = event.toAnalyticsMap(),
    )
}
