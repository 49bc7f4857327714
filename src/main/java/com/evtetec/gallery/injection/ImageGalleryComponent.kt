/*
 * Abstract MVI component for the image gallery, typed on GalleryIntent and ImageGalleryViewState
 * and created through its Builder.
 */
package com.evtetec.gallery.injection

import com.evtetec.dependencyinjection.MviComponent
import com.evtetec.gallery.view.GalleryIntent
import com.evtetec.gallery.viewmodel.ImageGalleryViewState

abstract class ImageGalleryComponent :
    MviComponent<GalleryIntent, ImageGalleryViewState>() {

    /**
     * ImageGalleryComponentFactory calls withDependencies, then build.
     */
    interface Builder {

        fun withDependencies(module: ImageGalleryDependencies): Builder

        fun build(): ImageGalleryComponent
    }
}
