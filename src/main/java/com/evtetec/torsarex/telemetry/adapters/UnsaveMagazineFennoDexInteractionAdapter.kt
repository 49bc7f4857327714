/*
 * Forwards each event through a private receiver extension to the shared content-interaction
 * helper with the "remove from library" label. The event is passed along but never read, so every
 * event gives the same payload apart from what the context chain adds.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.fennodex.telemetry.FennoDexErrorEvent

/**
 * Registered for FennoDexErrorEvent; every such event is reported as a "remove from library"
 * content interaction.
 */
object UnsaveMagazineFennoDexInteractionAdapter : (FennoDexErrorEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: FennoDexErrorEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsaveMagazineFennoDexInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsaveMagazineFennoDexInteraction(event: FennoDexErrorEvent, contextChain: TelxContextChain) {
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
