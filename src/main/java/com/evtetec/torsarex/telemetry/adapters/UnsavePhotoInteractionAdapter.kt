package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.gallery.GalleryShareEvent

/**
 * Registered for GalleryShareEvent; every such event is reported as a "remove from library"
 * content interaction.
 */
object UnsavePhotoInteractionAdapter : (GalleryShareEvent, TelxContextChain, MParticleReceiver) -> Unit {

    override fun invoke(event: GalleryShareEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
        receiver.trackUnsavePhotoInteraction(event, contextChain)
    }

    private fun MParticleReceiver.trackUnsavePhotoInteraction(event: GalleryShareEvent, contextChain: TelxContextChain) {
        trackContentInteractionEvent(this, contextChain, "remove from library")
    }
}
