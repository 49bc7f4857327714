/*
 * Reports a gallery page event as a content interaction labelled "save to library", passing the
 * receiver and context chain to the shared helper.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.gallery.GalleryPageEvent

object SavePhotoTracker : Function3<GalleryPageEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackSavePhoto

private fun trackSavePhoto(event: GalleryPageEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    trackContentInteractionEvent(receiver, contextChain, "save to library")
}
