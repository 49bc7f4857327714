/*
 * Converts raw gallery content into an ImageGallery whose photos are id references, attaching
 * metering only when the authorization carries it.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.GalleryContent
import com.evtetec.model.core.ContentMetering2
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo2

public fun GalleryContent.toGallery(authorization: ContentAuthorization? = null): ImageGallery {
    // Null entities give an empty photo list; with no authorization or no metering the metering is
    // null, and isMetered is carried over as shouldMeter.
    val local: ImageGallery = ImageGallery(
        id,
        cover.url,
        title,
        entities?.map { ContentReference.IdReference<Photo2>(Photo2::class.java, it.id) } ?: emptyList(),
        metadata.toMetadata(),
        authorization?.metering?.let { ContentMetering2(remaining = it.remaining, shouldMeter = it.isMetered) },
    )
    return local
}
