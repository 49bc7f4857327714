package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import events.GoFurtherEvent

/**
 * Returns a [TelxAdapter] mapping [GoFurtherEvent] to a
 * "module interaction" event on the [MParticleReceiver].
 */
internal fun createMParticleAdapterGarrazoEvent(): TelxAdapter<GoFurtherEvent, MParticleReceiver> =
    TelxAdapter(
        eventType = GoFurtherEvent::class.java,
        receiverType = MParticleReceiver::class.java,
        processor = { event, contextChain, receiver ->
            receiver.trackEvent(
                eventName = "module interaction",
                contextChain = contextChain,
                attributes = mapOf(
                    "event_detail" to "go further:card:${event.title}",
                    "placement" to event.placement,
                ),
            )
        },
    )
