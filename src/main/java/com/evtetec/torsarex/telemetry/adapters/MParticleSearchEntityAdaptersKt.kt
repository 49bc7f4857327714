/*
 * Builds mParticle adapters for two search events: an IssueCrop selection is sent as a "tab
 * interaction" event carrying its filter title, and an IssueArticle2 is recorded as a viewed
 * screen. searchEntityAdapters returns both adapters as one set so they can be registered
 * together.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleFacade
import com.evtetec.telx.mparticle.MParticleReceiver
import java.util.Locale
import search.IssueArticle2
import search.IssueCrop
import app.telemetry.trackViewedScreen

fun searchEntityAdapters(): Set<TelxAdapter<*, *>> =
    setOf(
        createMParticleAdapterEntityFilterSelectedEvent(),
        createMParticleAdapterEntityInitializeScreen()
    )

/**
 * Lowercasing with Locale.ENGLISH keeps event_detail the same whatever the device locale is, so a
 * filter titled "Issues" is always sent as "issues".
 */
fun createMParticleAdapterEntityFilterSelectedEvent() =
    TelxAdapter(IssueCrop::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        receiver.trackEvent(
            "tab interaction",
            contextChain,
            mapOf("event_detail" to event.filter.title.lowercase(Locale.ENGLISH)),
            MParticleFacade.EventType.OTHER
        )
    }

/**
 * The event itself is unused, and trackViewedScreen receives only the receiver and the context
 * chain.
 */
fun createMParticleAdapterEntityInitializeScreen() =
    TelxAdapter(IssueArticle2::class.java, MParticleReceiver::class.java) { _, contextChain, receiver ->
        trackViewedScreen(receiver, contextChain)
    }
