/*
 * Turns article images into a URL and aspect-ratio pair by wrapping them in a crop-set request for
 * ImageUrlResolver. Each entry point differs only in which image and ratio it passes and whether
 * Fit serves as fallback. A null result from the resolver passes straight through.
 */
package com.evtetec.articleviewernative.view

import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.ImageAsset
import com.evtetec.model.core.Photo
import com.evtetec.ui.image.ImageUrlResolver

class ArticleImageResolver(private val imageUrlResolver: ImageUrlResolver) {

    fun resolveSection(section: ArticleSection.ImageSection): Pair<String, AspectRatio>? {
        return resolveImage(section.image, section.aspectRatio, AspectRatio.Fit)
    }

    fun resolvePhoto(section: ArticleSection.Photo, photo: Photo): Pair<String, AspectRatio>? {
        // The ratio comes from the section, while the image comes from the individual photo.
        return resolveImage(photo.image, section.aspectRatio, AspectRatio.Fit)
    }

    fun resolveImage(
        image: ImageAsset,
        aspectRatio: AspectRatio,
        fallbackAspectRatio: AspectRatio?
    ): Pair<String, AspectRatio>? =
        imageUrlResolver.resolve(
            ImageUrlResolver.ImageRequest.FromCropSet(
                aspectRatio, image, fallbackAspectRatio, image.url
            )
        )

    fun resolvePhotoDefault(photo: Photo): Pair<String, AspectRatio>? {
        // Unlike the section variants, this asks for Fit with no fallback ratio.
        return resolveImage(photo.image, AspectRatio.Fit, null)
    }
}
