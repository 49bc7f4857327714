/*
 * Builds a MetadataUpdate event from a video. A missing title, logo URL or thumbnail URL becomes
 * an empty string, while the tags, canonical URL, metering and banner flag pass through unchanged.
 */
package com.evtetec.media.video.viewmodel

import app.media.Video as Video2
import com.evtetec.model.core.Image2
import app.media.imageUrlFor
import com.evtetec.model.core.Access

internal fun Video2.toContentState(shouldShowBanner: Boolean): PlayerEvent.MetadataUpdate {
    val contentMetadata = ContentMetadata(
        title = title ?: "",
        tags = displaySubtitle,
        logoUrl = logo?.url ?: "",
        thumbnailUrl = imageUrlFor(thumbnail),
        canonicalUrl = metadata?.canonicalUrl
    )
    // If there is no metadata or no access value, the content is treated as UNGATED.
    val access: Access = metadata?.access ?: Access.UNGATED
    return PlayerEvent.MetadataUpdate(
        contentMetadata = contentMetadata,
        contentAccess = access,
        metering = metering,
        shouldShowBanner = shouldShowBanner
    )
}

/**
 * The thumbnail's URL, or an empty string when there is none.
 */
private fun imageUrlFor(image: Image2?): String = image?.url ?: ""
