/*
 * Holds an image's optional name and crop list, both defaulting to null.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImage(
        val name: String? = null,
        val crops: List<MediaCrop>? = null
)
