/*
 * Implements ImageRequester by passing every argument unchanged to ImageLoader, adding only a
 * fixed bucketing width source.
 */
package player.imaging

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageUrlResolver
import ui.text2.ImageSource

class ImageRequestDispatcher(private val imageLoader: ImageLoader): ImageRequester {


    override fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageUrlResolver.ImageRequest,
        imageSizingStrategy: ImageLoader.DimensionRatioStrategy,
        isCropped: Boolean,
        imageSource: ImageSource?,
        onLoaded: (() -> Unit)?,
        listener: ImageLoader.Listener?,
        priority: ImageLoader.Priority?
    ) {
        // NONE is passed for every request, so callers going through this class cannot choose a
        // bucketing width source.
        imageLoader.loadImage(imageView, urlAndAspectRatioProvider,ImageLoader.BucketingWidthSource.NONE, imageSizingStrategy, isCropped, imageSource, onLoaded, listener, priority)
    }

}
