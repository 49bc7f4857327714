/*
 * Links a caption span to a photo id, with the id defaulting to 0.
 */
package com.evtetec.model.core

data class PhotoFormattedTextSpan(
    val id: Int = 0,
    val photoId: String,
    val span: CaptionSpan
)
