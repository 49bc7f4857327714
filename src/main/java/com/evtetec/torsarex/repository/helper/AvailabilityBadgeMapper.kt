/*
 * Turns an API availability badge into the model badge, keeping its icon and title and deriving
 * the type from markers in the icon text.
 */
package com.evtetec.torsarex.repository.helper

import com.evtetec.api.unison.raw.prinotia.AvailabilityBadge
import com.evtetec.model.core.AvailabilityBadge2
import com.evtetec.model.core.AvailabilityBadgeType

private fun badgeTypeFromIcon(availabilityBadgeIcon: String) = when {
  // Subscription is checked first, so an icon containing both markers counts as subscription
  // requiring; an icon with neither gives a null type.
  availabilityBadgeIcon.contains("badge:subscriptionRequiring") -> AvailabilityBadgeType.SUBSCRIPTION_REQUIRING
  availabilityBadgeIcon.contains("badge:familyBundleRequiring") -> AvailabilityBadgeType.FAMILY_BUNDLE
  else -> null
}

fun AvailabilityBadge?.toAvailabilityBadgeModel() = this?.let {
  AvailabilityBadge2(
    availabilityBadgeType = it.icon?.let(::badgeTypeFromIcon),
    icon = it.icon,
    title = it.title
  )
}
