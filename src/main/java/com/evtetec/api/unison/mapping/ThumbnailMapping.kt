package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.model.core.ArticleThumbnail
import com.evtetec.model.core.AspectRatio2 as AspectRatio

/**
 * A missing aspect ratio stays null, and null crops become an empty set.
 */
fun Thumbnail.toThumbnail(): ArticleThumbnail {
    return ArticleThumbnail(
        url = url,
        id = id,
        crops = crops?.map { it.toCropImage() }?.toSet() ?: emptySet(),
        title = title,
        // An aspect ratio that cannot be mapped falls back to the default one
        aspectRatio = aspectRatio?.let { it.toAspectRatio() ?: AspectRatio.Default }
    )
}
