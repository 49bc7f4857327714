/*
 * Maps raw photo, image and crop payloads to model types, filling in an empty URL and defaults
 * where fields are missing. toPhoto builds its image through toImage, which builds its crops
 * through toCrop, and it merges formatted caption styles with link spans.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Crop
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Photo
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Crop2
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Photo2

fun Crop.toCrop(): Crop2 {
    val url = (this.url ?: "")
    val size = this.size
    val width = size?.width
    val height = size?.height
    val dimension = Dimensions(width, height)
    // A missing ratio is passed as an empty string, and any null result from toAspectRatio falls
    // back to Fit.
    val aspectRatio = toAspectRatio(this.aspectRatio ?: "") ?: AspectRatio2.Fit
    return Crop2(aspectRatio, url, dimension)
}

fun Image.toImage(): Image2 {
    val url = (this.url ?: "")
    val placeholder = this.placeholder
    // A null flag counts as required, so only an explicit false turns it off.
    val imageTokenRequired = (this.imageTokenRequired != false)
    val credit = this.credit
    val crops = this.crops.map(Crop::toCrop).toSet()
    val ratio = this.ratio?.let { toAspectRatio(it) }
    return Image2(url, placeholder, imageTokenRequired, crops, credit, ratio)
}

fun Photo.toPhoto(): Photo2 {
    val id = id ?: hashCode().toString()
    val title = this.title
    val caption = this.caption
    val image = this.image?.toImage() ?: Image2(url = "")
    val metadata = this.metadata.toMetadata()
    val links = this.links
    val styles = this.styling
    val linkStyles = links.toLinkStyles()
    val formattedStyles = styles.toFormattedStyles()
    // Formatted spans come first in the final list, followed by link spans.
    val allStyles = formattedStyles + linkStyles
    return Photo2(id, title, caption, image, metadata, allStyles.toList())
}
