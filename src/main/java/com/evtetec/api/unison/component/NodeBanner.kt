package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.prinotia.AvailabilityBadge
import com.evtetec.api.unison.raw.prinotia.ImageGroup
import com.squareup.moshi.JsonClass

/**
 * This class represents a banner for a node.
 */
@JsonClass(generateAdapter = true)
data class NodeBanner(
        val primaryText: String?,
        val secondaryText: String?,
        val actions: Actions?,
        val tags: List<String>?,
        val images: ImageGroup?,
        val icon: AvailabilityBadge?,
)
