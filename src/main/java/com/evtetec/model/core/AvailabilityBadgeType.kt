/*
 * Declares four badge categories as plain enum constants without attached data.
 */
package com.evtetec.model.core

enum class AvailabilityBadgeType {
    SUBSCRIPTION_REQUIRING,
    FAMILY_BUNDLE,
    TITLE,
    LOCAL_RESOURCE
}
