/*
 * Response pairing a gallery with associated data, where authorization defaults to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class GalleryResponse(
    val gallery: GalleryContent,
    val associated: Associated,
    val authorization: ContentAuthorization? = null
)
