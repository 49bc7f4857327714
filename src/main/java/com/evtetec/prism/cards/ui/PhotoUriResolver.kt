package com.evtetec.prism.cards.ui

import android.net.Uri
import com.evtetec.model.core.Photo2

/**
 * Resolves a single [Photo2] into an URI.
 */
public fun interface PhotoUriResolver {
    /**
     * Resolves an URI as a [Uri], or null when the photo has none.
     */
    public fun resolvePhotoUri(photo: Photo2): Uri?
}
