/*
 * Reports a magazine open as a "download" content interaction. The event's fields are ignored, so
 * the call to trackContentInteractionEvent matches the FennoDex handler's and the two are told
 * apart only by context.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.analytics.magazine.MagazineOpenedEvent

object MagazineIssueDownloadCallback : (
    MagazineOpenedEvent,
    TelxContextChain,
    MParticleReceiver
) -> Unit {
    override fun invoke(
        eventOpened: MagazineOpenedEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackMagazineIssueDownload(eventOpened, contextChain, mParticleReceiver)
}

/**
 * Track a [MagazineOpenedEvent].
 */
fun trackMagazineIssueDownload(
    eventOpened: MagazineOpenedEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) = trackContentInteractionEvent(receiver, contextChain, "download")
