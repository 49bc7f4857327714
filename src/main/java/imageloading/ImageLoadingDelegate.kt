/*
 * Defines the single image-loading call that view code uses instead of a concrete loader; only the
 * view and the request are required.
 */
package imageloading

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader.DimensionRatioStrategy
import com.evtetec.ui.image.ImageLoader.Listener
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageUrlResolver.ImageRequest
import kotlin.Function0
import ui.text2.ImageSource
import kotlin.Unit

interface ImageLoadingDelegate {
    /**
     * These defaults apply to every implementation, since Kotlin overrides cannot declare their
     * own; they match the requested aspect ratio, with no fit-center and no extras.
     */
    fun loadImage(imageView: ImageView,
             urlAndAspectRatioProvider: ImageRequest,
             imageSizingStrategy: DimensionRatioStrategy = DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
             fitCenter: Boolean = false,
             imageSource: ImageSource? = null,
             onComplete: Function0<Unit>? = null,
             listener: Listener? = null,
             priority: Priority? = null)
}
