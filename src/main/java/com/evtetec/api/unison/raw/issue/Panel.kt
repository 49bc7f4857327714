/*
 * Panel with required id and masking, and optional rectangle and actions.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Panel(
  val id: Int,
  val masking: String,
  val rectangle: Rectangle?,
  val actions: List<PanelAction>?
)
