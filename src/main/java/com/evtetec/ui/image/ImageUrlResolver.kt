/*
 * Turns an image request into a URL and the aspect ratio to display it at, passing the URL through
 * a decorator given at construction. A request either carries its URL directly or picks a crop
 * from a CropLookup by aspect ratio. Resolve returns null when a crop-set request finds no crop
 * and has no default URL.
 */
package com.evtetec.ui.image

import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.CropLookup

class ImageUrlResolver(
    private val urlDecorator: (String) -> String = { it },
) {
    // The decorator runs only on a non-null result, so a failed lookup never reaches it.
    fun resolve(request: ImageRequest): Pair<String, AspectRatio>? {
        return request.urlAndAspectRatio?.let { (url, aspectRatio) -> urlDecorator(url) to aspectRatio }
    }

    sealed class ImageRequest {
        abstract val aspectRatio: AspectRatio
        abstract val urlAndAspectRatio: Pair<String, AspectRatio>?

        data class FromUrlAndAspectRatio(
            private val url: String,
            private val requestedAspectRatio: AspectRatio = AspectRatio.Fit,
        ) : ImageRequest() {
            override val aspectRatio: AspectRatio
                get() = requestedAspectRatio

            override val urlAndAspectRatio: Pair<String, AspectRatio>?
                get() = url to requestedAspectRatio
        }

        data class FromCropSet(
            private val requestedAspectRatio: AspectRatio,
            private val cropSet: CropLookup,
            private val fallbackAspectRatio: AspectRatio? = null,
            private val defaultUrl: String? = null,
        ) : ImageRequest() {
            /**
             * This constructor fills the fallback ratio with Fit, so a miss on the requested ratio
             * retries with Fit before using the default URL.
             */
            constructor(
                aspectRatio: AspectRatio,
                cropSet: CropLookup,
                defaultUrl: String,
            ) : this(
                aspectRatio,
                cropSet,
                AspectRatio.Fit,
                defaultUrl,
            )

            override val aspectRatio: AspectRatio
                get() = requestedAspectRatio

            override val urlAndAspectRatio: Pair<String, AspectRatio>?
                get() {
                    // Lookup order is the requested ratio first, then the fallback if one is set.
                    val crop = cropSet.findCrop(aspectRatio)
                        ?: fallbackAspectRatio?.let { cropSet.findCrop(it) }

                    // The returned ratio is the found crop's own ratio, which can differ from the
                    // requested one; the default URL is always paired with Fit.
                    return crop?.let { it.url to it.aspectRatio }
                        ?: defaultUrl?.let { it to AspectRatio.Fit }
                }
        }
    }
}
