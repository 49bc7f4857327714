/*
 * Holds optional width and height, each defaulting to 0 when absent.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImageSize(
        val width: Int? = 0,
        val height: Int? = 0
)
