/*
 * Maps a Thumbnail to an Image: a null URL becomes empty, absent crops an empty set, and a missing
 * ratio CROP_2x3.
 */
package com.solrotix.application.pinwheel.model.data.mapping

import com.evtetec.model.core.Image
import com.solrotix.model.prinotia.Thumbnail
import images.toAspectRatio
import images.toImageCrop

fun Thumbnail.toThumbnail() = Image(
    url = url.orEmpty(),
    altText = altText,
    crops = crops?.asSequence()?.map { it.toImageCrop() }?.toSet() ?: setOf(),
    description = description,
    ratio = (ratio ?: UnisonAspectRatio.CROP_2x3.value).toAspectRatio()
)
