/*
 * Records a gallery view in two steps. First it sends a "content view" event carrying the
 * gallery's name and type. Then it makes a lead-type call fed with the first
 * PageViewProgressDetails found in the context chain.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.PageViewProgressDetails
import com.evtetec.torsarex.telemetry.trackEventWithoutType
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver
import app.gallery.GalleryViewEvent

object GalleryInteractionCallback: (GalleryViewEvent, TelxContextChain, MParticleReceiver) -> Unit {
    override fun invoke(
        galleryViewEvent: GalleryViewEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) {
        trackGalleryInteraction(galleryViewEvent, contextChain, mParticleReceiver)
    }
}

fun trackGalleryInteraction(
    event: GalleryViewEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) {
    receiver.trackEventWithoutType(
        "content view", contextChain, mapOf(
            "photo_gallery_name" to event.name,
            "photo_gallery_type" to event.type
        )
    )

    // This is null when the chain holds no PageViewProgressDetails. trackArticleLeadTypeCallback
    // is still called with that null.
    val articleEventDetails = contextChain.asSequence()
        .filter { it is PageViewProgressDetails }
        .mapNotNull { it as? PageViewProgressDetails }
        .firstOrNull()

    trackArticleLeadTypeCallback(contextChain, receiver, articleEventDetails)
}
