/*
 * Declares one operation that loads an ImageRequest into an ImageView.
 */
package app.image2

import android.widget.ImageView
import com.evtetec.ui.image.ImageLoader.DimensionRatioStrategy
import com.evtetec.ui.image.ImageLoader.Listener
import com.evtetec.ui.image.ImageLoader.Priority
import com.evtetec.ui.image.ImageUrlResolver.ImageRequest
import ui.text2.ImageSource

interface ImageLoadingDelegate {

    /**
     * Callers may omit everything after the request; sizing then matches the requested aspect
     * ratio, enabled is false and the rest are null.
     */
    fun loadImage(
        imageView: ImageView,
        urlAndAspectRatioProvider: ImageRequest,
        imageSizingStrategy: DimensionRatioStrategy = DimensionRatioStrategy.MATCH_REQUESTED_ASPECT_RATIO,
        enabled: Boolean = false,
        source: ImageSource? = null,
        callback: (() -> Unit)? = null,
        loadListener: Listener? = null,
        priority: Priority? = null
    )

}
