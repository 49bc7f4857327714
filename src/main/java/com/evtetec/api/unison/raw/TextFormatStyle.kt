/*
 * Lists text styles read from lowercase JSON names by Moshi's built-in enum adapter; italics maps
 * to Italic.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class TextFormatStyle {
  @Json(name = "uppercase")
  Uppercase,
  @Json(name = "smallcaps")
  SmallCaps,
  @Json(name = "underline")
  Underline,
  @Json(name = "italics")
  Italic,
  @Json(name = "bold")
  Bold,
  @Json(name = "strikethrough")
  Strikethrough,
}
