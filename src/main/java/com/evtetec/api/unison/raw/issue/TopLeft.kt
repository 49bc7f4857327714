/*
 * An x, y position whose coordinates may each be null or absent.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopLeft(
  val x: Int?,
  val y: Int?
)
