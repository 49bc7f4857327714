/*
 * Reports each UnsaveArticleEvent to mParticle as a "remove from library" content interaction.
 * Only the context chain reaches the payload, because no field of the event is read.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.UnsaveArticleEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object UnsaveArticleInteractionAdapter : (UnsaveArticleEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: UnsaveArticleEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsaveArticleInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsaveArticleInteraction(event: UnsaveArticleEvent, contextChain: TelxContextChain) {
        // Uses the same label as the video, photo and magazine unsave adapters.
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
