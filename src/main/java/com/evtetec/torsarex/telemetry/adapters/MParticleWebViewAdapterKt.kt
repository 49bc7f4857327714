/*
 * Turns a WebViewOffSiteInteractionEvent into an mParticle "offsite interaction" event, with the
 * URL behind a fixed prefix as event_detail and the event's placement. No event type is passed, so
 * trackEvent's default value applies.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.mparticle.MParticleReceiver
import app.webview.WebViewOffSiteInteractionEvent

fun createWebViewOffSiteAdapter() =
    TelxAdapter(WebViewOffSiteInteractionEvent::class.java, MParticleReceiver::class.java) { event, contextChain, receiver ->
        receiver.trackEvent(
            "offsite interaction",
            contextChain,
            mapOf(
                "event_detail" to "offisite:${event.url}",
                "placement" to event.placement
            )
        )
    }
