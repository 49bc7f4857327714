/*
 * Reports each SaveVideoEvent to mParticle as a "save to library" content interaction. No field of
 * the event itself is read, so the payload comes from the context chain and the fixed label.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import video.SaveVideoEvent

object SaveVideoInteractionAdapter : (SaveVideoEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: SaveVideoEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackSaveVideoInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackSaveVideoInteraction(event: SaveVideoEvent, contextChain: TelxContextChain) {
        // Passes the receiver explicitly to the shared helper, along with the action label.
        trackContentInteractionEvent(this, contextChain, "save to library")
    }
}
