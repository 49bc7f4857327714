/*
 * Records an article download removal as a content interaction labelled "remove download", using
 * only the context chain and receiver.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.RemoveArticleDownloadEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

/**
 * Invoked as a function of event, context chain and receiver.
 */
object RemoveArticleDownloadTracker : Function3<RemoveArticleDownloadEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackRemoveArticleDownload

private fun trackRemoveArticleDownload(event: RemoveArticleDownloadEvent, contextChain: TelxContextChain, mParticleReceiver: MParticleReceiver) {
    trackContentInteractionEvent(mParticleReceiver, contextChain, "remove download")
}
