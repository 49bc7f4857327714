/*
 * Sends a "page view progress interaction" event carrying the event's detail plus article lead
 * attributes taken from the context chain.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.PageViewProgressDetails
import article.PageViewProgressEvent
import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object PageViewProgressTracker : Function3<PageViewProgressEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackPageViewProgress

private fun trackPageViewProgress(event: PageViewProgressEvent, contextChain: TelxContextChain, mParticleReceiver: MParticleReceiver) {
    val eventAttributes = mapOf(
            "event_detail" to event.eventDetail
    )
    // This is null when the chain holds no PageViewProgressDetails, and getArticleLeadAttributes
    // then receives that null.
    val detailsContext = contextChain.filterIsInstance<PageViewProgressDetails>().firstOrNull()
    mParticleReceiver.trackEvent(
            eventName = "page view progress interaction",
            contextChain = contextChain,
            attributes = eventAttributes.plus(getArticleLeadAttributes(detailsContext))
    )
}
