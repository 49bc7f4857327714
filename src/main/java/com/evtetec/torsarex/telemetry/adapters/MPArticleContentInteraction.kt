/*
 * Builds content-interaction analytics events and sends them through an mParticle receiver.
 * trackContentInteractionEvent reads content fields from the first FeatureContext in the context
 * chain and adds fixed action values. trackContentInteraction then sends the event as "content
 * interaction", with the event's analytics map as attributes.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.model.core.FeatureContext
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import telemetry.events.ContentInteractionEvent
import java.util.Locale

fun trackContentInteractionEvent(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    eventDetail: String
) {
    // Missing content values are sent as empty strings.
    val featureContext = contextChain.asSequence().filterIsInstance<FeatureContext>().firstOrNull()
    val contentId = featureContext?.contentId ?: ""
    val contentType = featureContext?.contentType ?: ""


    // The page name is sent in lower case.
    val pageName = featureContext?.pageName?.lowercase(Locale.ENGLISH) ?: ""
    // Action location and method are constant, so every event built here reports a page-level
    // action.
    trackContentInteraction(
        receiver, contextChain, ContentInteractionEvent(
            eventDetails = eventDetail, contentId = contentId, contentType = contentType,
            actionLocation = "not applicable",
            actionMethod = "page",
            pageName = pageName
        )
    )


}

fun trackContentInteraction(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    event: ContentInteractionEvent
) {
    // The context chain is passed along with the attributes.
    receiver.trackEvent(
        eventName = "content interaction",
        contextChain = contextChain,
        attributes = event.toAnalyticsMap()
    )
}
