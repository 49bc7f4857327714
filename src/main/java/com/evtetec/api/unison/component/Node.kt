package com.evtetec.api.unison.component

import app.feed.Component
import com.evtetec.api.unison.raw.prinotia.Attributes
import com.squareup.moshi.JsonClass

/**
 * A node with optional header and footer banners, attributes and a list of components.
 */
@JsonClass(generateAdapter = true)
data class Node(
        val id: String?,
        val header: NodeBanner?,
        val footer: NodeBanner?,
        val attributes: Attributes?,
        val components: List<Component<*>> = emptyList(),
        val tags: List<String> = emptyList(),
)
