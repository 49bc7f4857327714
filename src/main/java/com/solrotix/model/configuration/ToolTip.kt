/*
 * Tooltip settings, made of two HexColor values, a text key, a time in seconds and a flag,
 * serialized through Moshi with every property required.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ToolTip(
  public val backgroundColor: HexColor,
  public val textColor: HexColor,
  public val textKey: String,
  public val timeInScreenInSecs: Int,
  public val cancelOnTouchOutside: Boolean
)
