/*
 * Implements ImageRequestHandler by passing each call on to ImageLoader unchanged, except that it
 * always supplies BucketingWidthSource.NONE as the bucketing width source.
 */
package imageloader

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import ui.text2.ImageSource

class DefaultImageRequestHandler(
    private val imageLoader: ImageLoader
): ImageRequestHandler {
    override fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageUrlResolver.ImageRequest,
        imageSizingStrategy: ImageLoader.DimensionRatioStrategy,
        isPlaceholder: Boolean,
        imageSource: ImageSource?,
        onLoaded: (() -> Unit)?,
        listener: ImageLoader.Listener?,
        priority: ImageLoader.Priority?
    ) {
        // Argument order must match ImageLoader.loadImage's positional parameters, with the
        // bucketing source placed between the request and the sizing strategy.
        imageLoader.loadImage(
            imageView,
            urlAndAspectRatioProvider,
            ImageLoader.BucketingWidthSource.NONE,
            imageSizingStrategy,
            isPlaceholder,
            imageSource,
            onLoaded,
            listener,
            priority,
        )
    }
}
