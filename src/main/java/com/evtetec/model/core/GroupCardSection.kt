/*
 * Bundles the optional actions, texts, images, badge and tags of one card section.
 */
package com.evtetec.model.core

data class GroupCardSection(val actions: Actions2?, val primaryText: String?, val secondaryText: String?, val thumbnail: Image?, val logo: Image?, val icon: AvailabilityBadge2?, val tags: List<String>? = null)
