/*
 * A contract for loading an image into an ImageView. The defaults let callers pass only the view
 * and the request, which then gets the requested aspect ratio, no cropping, and no callbacks or
 * priority.
 */
package player.imaging

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import ui.text2.ImageSource

interface ImageRequester {
    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageUrlResolver.ImageRequest,
        imageSizingStrategy: ImageLoader.DimensionRatioStrategy = ImageLoader.DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
        isCropped: Boolean = false,
        imageSource: ImageSource? = null,
        onLoaded: (() -> Unit)? = null,
        listener: ImageLoader.Listener? = null,
        priority: ImageLoader.Priority? = null
    )
}
