/*
 * Holds a card's availability badge, which has only a nullable icon.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityBadge(
  val icon: String?
)
