/*
 * Records saving an article as a content interaction labelled "save to library", built from the
 * context chain and receiver by the shared helper.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.SaveArticleEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object SaveArticleTracker : Function3<SaveArticleEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackSaveArticle

private fun trackSaveArticle(event: SaveArticleEvent, contextChain: TelxContextChain, mParticleReceiver: MParticleReceiver) {
    trackContentInteractionEvent(mParticleReceiver, contextChain, "save to library")
}
