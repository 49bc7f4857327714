/*
 * Pairs a required Action with a required Transition.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PanelAction(
  val action: Action,
  val transition: Transition
)
