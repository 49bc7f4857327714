/*
 * Contract for loading an image into an ImageView; only the view and the request are required, and
 * every other option has a default.
 */
package imageloader

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import ui.text2.ImageSource

interface ImageRequestHandler {
    /**
     * Implementations inherit these defaults, since a Kotlin override cannot declare its own.
     */
    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageUrlResolver.ImageRequest,
        imageSizingStrategy: ImageLoader.DimensionRatioStrategy = ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
        isPlaceholder: Boolean = false,
        imageSource: ImageSource? = null,
        onLoaded: (() -> Unit)? = null,
        listener: ImageLoader.Listener? = null,
        priority: ImageLoader.Priority? = null,
    )
}
