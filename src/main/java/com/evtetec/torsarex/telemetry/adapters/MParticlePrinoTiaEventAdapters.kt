/*
 * Builds telemetry adapters that turn PrinoTia events into calls on an mParticle receiver, and
 * gathers them into one set for registration. The load-error adapter sends an "error" event whose
 * map always has a fixed event_detail.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.model.core.getEntityId
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import prinotia.events.PrinoTiaLoadLayoutSectionErrorEvent

fun prinoTiaLoadErrorAdapter(): TelxAdapter<PrinoTiaLoadLayoutSectionErrorEvent, MParticleReceiver> =
    TelxAdapter(PrinoTiaLoadLayoutSectionErrorEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        receiver.trackEvent("error", contextChain, mutableMapOf<String, String>(
            "event_detail" to "section load content failed"
        ).apply { putIfNotNull("content_id", event.layoutSection.getEntityId()) })
    }

/**
 * Returns both PrinoTia adapters as a set.
 */
fun createAdapters(): Set<TelxAdapter<*, *>> = setOf(
    prinoTiaDataClickAdapter(),
    prinoTiaLoadErrorAdapter()
)
