/*
 * Identifiable gallery holding photo references plus optional cover image, title, metadata and
 * metering.
 */
package com.evtetec.model.core

data class ImageGallery(
    override val id: String,
    val coverImage: String?,
    val title: String?,
    val photos: List<ContentReference<Photo>>,
    val metadata: Metadata?,
    val metering: ContentMetering?
) : Identifiable
