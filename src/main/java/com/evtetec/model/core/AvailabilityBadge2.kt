/*
 * Pairs a nullable badge type with a nullable icon and title.
 */
package com.evtetec.model.core

data class AvailabilityBadge(
    val availabilityBadgeType: AvailabilityBadgeType?,
    val icon: String?,
    val title: String?,
)
