/*
 * Holds two nested classes of identical shape, each pairing a title and a description text style,
 * so callers can pick one set per case.
 */
package com.evtetec.cuento.compose.theme.prinotia

import app.cuento.style.TextStyleConfig

data class EmptyFeed (
  val dueToFilters: DueToFilters,
  val default: Default
) {

  data class DueToFilters (
    val title: TextStyleConfig,
    val description: TextStyleConfig,
  )

  data class Default (
    val title: TextStyleConfig,
    val description: TextStyleConfig,
  )

}
