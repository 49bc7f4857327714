/*
 * Contract that resolves a gallery URL for a given id and emits it once as a Single.
 */
package com.evtetec.torsarex.configuration.endpoint

import io.reactivex.Single

interface GalleryEndpoints {
    fun galleryUrl(id: String): Single<String>
}
