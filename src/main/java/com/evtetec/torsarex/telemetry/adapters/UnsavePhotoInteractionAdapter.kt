/*
 * Forwards through a private MParticleReceiver extension to the shared content-interaction helper,
 * passing the receiver and the context chain. Nothing from the event reaches the payload, so all
 * photo unsaves look alike apart from their context.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import gallery.UnsavePhotoEvent

/**
 * Reports each UnsavePhotoEvent as a "remove from library" content interaction.
 */
object UnsavePhotoInteractionAdapter : (UnsavePhotoEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: UnsavePhotoEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsavePhotoInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsavePhotoInteraction(event: UnsavePhotoEvent, contextChain: TelxContextChain) {
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
