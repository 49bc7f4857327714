/*
 * Holds an optional ProgressiveDownload and Source, both null when omitted.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mobile(
  val progressiveDownload: ProgressiveDownload? = null,
  val source: Source? = null
)
