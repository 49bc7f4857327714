/*
 * Identifiable photo record with image, metadata, optional title and caption, and spans.
 */
package com.evtetec.model.core

data class Photo(
    override val id: String,
    val title: String?,
    val caption: String?,
    val image: Image2,
    val metadata: Metadata,
    val styles: List<CaptionSpan> = listOf(),
) : Identifiable {
    /**
     * Gives an empty string when the canonical URL is null.
     */
    val metadataText: String
        get() = metadata.canonicalUrl.orEmpty()

}
