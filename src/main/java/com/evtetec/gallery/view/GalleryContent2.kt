/*
 * Names what the gallery opens: a gallery with a starting photo position, or one photo by id.
 */
package com.evtetec.gallery.view

sealed class GalleryContent2 {
    data class ContentGallery(
        val galleryId: String,
        val initialPhotoPosition: Int
    ): GalleryContent2()
    data class ContentPhoto(
        val photoId: String
    ): GalleryContent2()
}
