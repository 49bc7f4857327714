/*
 * Adapts the broader ImageLoader to the ImageLoadingDelegate contract by forwarding each load
 * request and always supplying BucketingWidthSource.NONE as the width source.
 */
package imageloading

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader
import com.evtetec.ui.image.ImageLoader.BucketingWidthSource
import com.evtetec.ui.image.ImageLoader.DimensionRatioStrategy
import com.evtetec.ui.image.ImageLoader.Listener
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageUrlResolver.ImageRequest
import kotlin.Function0
import ui.text2.ImageSource
import kotlin.Unit

class DefaultImageLoader(private val imageLoader: ImageLoader): ImageLoadingDelegate {
    override fun loadImage(imageView: ImageView, urlAndAspectRatioProvider: ImageRequest, imageSizingStrategy: DimensionRatioStrategy, fitCenter: Boolean, imageSource: ImageSource?, onComplete: Function0<Unit>?, listener: Listener?, priority: Priority?){
        // Callers cannot choose width bucketing here, because NONE is fixed; every other argument,
        // including nulls, passes through in the same order.
        imageLoader.loadImage(imageView, urlAndAspectRatioProvider, BucketingWidthSource.NONE, imageSizingStrategy, fitCenter, imageSource, onComplete, listener, priority)
    }
}
