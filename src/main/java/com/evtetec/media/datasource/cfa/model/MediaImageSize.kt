/*
 * Holds a nullable width and height that default to 0 when not given.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImageSize(
        val width: Int? = 0,
        val height: Int? = 0
)
