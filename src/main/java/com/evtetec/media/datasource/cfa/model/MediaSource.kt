/*
 * Media url and type. valid needs a non-empty url and a non-null type.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSource(
  val url: String? = null,
  val type: String? = null
) {
  val valid : Boolean by lazy { !url.isNullOrEmpty() && type != null }
}
