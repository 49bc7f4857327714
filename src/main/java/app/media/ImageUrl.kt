package app.media

import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Image2

// Prefers the crop matching the image's own ratio, then the requested ratio, then the original URL.
fun Image2?.imageUrlFor(aspectRatio: AspectRatio2 = AspectRatio2.SizedRatio.Ratio16x9): String {
    // Prefers the crop matching the image's own ratio over the requested one.
    var imageUrl = this?.crops?.firstOrNull { it.aspectRatio == this?.ratio }?.url
    if (imageUrl == null) {
        imageUrl = this?.findCrop(aspectRatio)?.url
    }
    if (imageUrl == null) {
        imageUrl = this?.url
    }
    // Empty when the image is null or has no usable URL.
    return imageUrl ?: ""
}
