/*
 * Holds an image name and its crops, each null when absent.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImage(
        val name: String? = null,
        val crops: List<MediaCrop>? = null
)
