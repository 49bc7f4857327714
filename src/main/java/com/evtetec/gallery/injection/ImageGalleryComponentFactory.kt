/*
 * Builds an ImageGalleryComponent by giving the dependencies to the supplied builder, then
 * building it.
 */
package com.evtetec.gallery.injection

internal class ImageGalleryComponentFactory {

    fun create(
        builder: ImageGalleryComponent.Builder,
        imageGalleryDependencies: ImageGalleryDependencies
    ): ImageGalleryComponent {
        return builder.withDependencies(imageGalleryDependencies).build()
    }
}
