/*
 * Reports a FennoDex page turned event as a content interaction labelled "remove download", the
 * same label the article and magazine issue removal trackers send.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.fennodex.telemetry.FennoDexPageTurnedEvent

object RemoveMagazineFennoDexDownloadTracker : Function3<FennoDexPageTurnedEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackRemoveMagazineFennoDexDownload

private fun trackRemoveMagazineFennoDexDownload(event: FennoDexPageTurnedEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackContentInteractionEvent(receiver, contextChain, "remove download")
}
