/*
 * Holds an optional progressive download and an optional source, both null by default.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mobile(
  val progressiveDownload: ProgressiveDownload? = null,
  val source: Source? = null
)
