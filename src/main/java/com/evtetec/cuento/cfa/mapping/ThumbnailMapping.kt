/*
 * Converts a raw thumbnail to an Image2, using an empty URL and an empty crop set when those are
 * missing.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Crop
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.Image2

fun Thumbnail.toThumbnail(): Image2 {
    val url = (this.url ?: "")
    val placeholder = this.placeholder
    val crops = this.crops?.map(Crop::toCrop)?.toSet() ?: emptySet()
    val credit = this.credit
    // Unlike toCrop, a missing ratio stays null here; only a ratio that toAspectRatio cannot map
    // falls back to Fit.
    val ratio = this.ratio?.let { toAspectRatio(it) ?: AspectRatio2.Fit }
    return Image2(url, placeholder, crops = crops, credit = credit, ratio = ratio)
}
