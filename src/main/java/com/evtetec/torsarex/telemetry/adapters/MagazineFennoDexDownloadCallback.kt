/*
 * Reports a FennoDex open as a "download" content interaction. The handler forwards to
 * trackMagazineFennoDexDownload, which ignores the event's fields and passes only the receiver,
 * the context chain and the fixed action to trackContentInteractionEvent.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.fennodex.telemetry.FennoDexOpenedEvent

object MagazineFennoDexDownloadCallback : (
    FennoDexOpenedEvent,
    TelxContextChain,
    MParticleReceiver
) -> Unit {
    override fun invoke(
        eventOpened: FennoDexOpenedEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackMagazineFennoDexDownload(eventOpened, contextChain, mParticleReceiver)
}

/**
 * Track a [FennoDexOpenedEvent].
 */
fun trackMagazineFennoDexDownload(
    eventOpened: FennoDexOpenedEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) = trackContentInteractionEvent(receiver, contextChain, "download")
