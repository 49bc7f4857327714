/*
 * Implements ImageLoadingDelegate by forwarding each call to the wrapped ImageLoader, adding a
 * fixed bucketing width source.
 */
package app.image2

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageLoader.BucketingWidthSource
import com.evtetec.ui.image.ImageLoader.DimensionRatioStrategy
import com.evtetec.ui.image.ImageLoader.Listener
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageUrlResolver.ImageRequest
import ui.text2.ImageSource

class ImageLoaderAdapter(private val imageLoader: ImageLoader) : ImageLoadingDelegate {

    /**
     * Defaults are inherited from ImageLoadingDelegate.
     */
    override fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageRequest,
        imageSizingStrategy: DimensionRatioStrategy,
        enabled: Boolean,
        source: ImageSource?,
        callback: (() -> Unit)?,
        loadListener: Listener?,
        priority: Priority?
    ) {
        // Arguments pass through in the same order, with BucketingWidthSource.NONE inserted third,
        // so callers of the delegate cannot choose a bucketing width source.
        imageLoader.loadImage(
            imageView,
            urlAndAspectRatioProvider,
            BucketingWidthSource.NONE,
            imageSizingStrategy,
            enabled,
            source,
            callback,
            loadListener,
            priority
        )
    }

}
