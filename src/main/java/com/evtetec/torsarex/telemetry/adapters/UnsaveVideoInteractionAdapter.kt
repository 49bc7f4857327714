/*
 * Reports each UnsaveVideoEvent as a "remove from library" content interaction. invoke delegates
 * to a private extension that passes the receiver and context chain to the shared helper, ignoring
 * the event's fields.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import video.UnsaveVideoEvent

object UnsaveVideoInteractionAdapter : (UnsaveVideoEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: UnsaveVideoEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsaveVideoInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsaveVideoInteraction(event: UnsaveVideoEvent, contextChain: TelxContextChain) {
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
