/*
 * An image crop with a name, a URL and an optional size, all nullable.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaCrop(val name: String? = null, val url: String? = null, val size: MediaImageSize? = null)
