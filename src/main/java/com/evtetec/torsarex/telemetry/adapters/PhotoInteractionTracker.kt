/*
 * Reports a gallery zoom as a "content view" event for a photo, filling photo and gallery
 * attributes from the first ImageGalleryContext in the context chain.
 */
package com.evtetec.torsarex.telemetry.adapters

import com.evtetec.torsarex.telemetry.trackEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.gallery.GalleryZoomEvent
import app.gallery.ImageGalleryContext

object PhotoInteractionTracker : Function3<GalleryZoomEvent, TelxContextChain, MParticleReceiver, Unit> by ::trackPhotoInteraction

private fun trackPhotoInteraction(event: GalleryZoomEvent, contextChain: TelxContextChain, receiver: MParticleReceiver) {
    val galleryContext = contextChain.asSequence().filterIsInstance<ImageGalleryContext>().firstOrNull()
    val slideNumber = galleryContext?.getPageProgressLabel()
    // With no gallery context, name, title and slide number fall back to empty strings, and
    // gallery type and content type are fixed, so all five keys are sent.
    receiver.trackEvent("content view", contextChain, mapOf("photo_name" to (galleryContext?.name ?: ""), "photo_gallery_name" to (galleryContext?.title
        ?: ""), "photo_gallery_type" to "slideshow photo gallery", "photo_gallery_slide_number" to (slideNumber
        ?: ""), "content_type" to "photo"))
}
