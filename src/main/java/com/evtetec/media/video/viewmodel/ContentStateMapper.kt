package com.evtetec.media.video.viewmodel

import app.media.Video as Video2
import app.media.imageUrlFor
import com.evtetec.model.core.Access

internal fun Video2.toContentState(shouldShowBanner: Boolean): PlayerEvent.MetadataUpdate {
    // A missing title or logo becomes an empty string; subtitle and share URL stay nullable.
    val contentMetadata = ContentMetadata(
        title = title ?: "",
        subtitle = displaySubtitle,
        logoTextUrl = logo?.url ?: "",
        imageUrl = imageUrlFor(thumbnail),
        shareUrl = metadata?.canonicalUrl
    )
    // Content with no metadata or no access value is treated as UNGATED.
    val access: Access = metadata?.access ?: Access.UNGATED
    return PlayerEvent.MetadataUpdate(
        contentMetadata = contentMetadata,
        access = access,
        metering = metering,
        shouldShowBanner = shouldShowBanner
    )
}
