/*
 * Reports a magazine closed event as a content interaction labelled "remove download" through the
 * shared content interaction helper, from the context chain and receiver alone.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.analytics.magazine.MagazineClosedEvent

object RemoveMagazineIssueDownloadTracker : Function3<MagazineClosedEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackRemoveMagazineIssueDownload

private fun trackRemoveMagazineIssueDownload(event: MagazineClosedEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackContentInteractionEvent(receiver, contextChain, "remove download")
}
