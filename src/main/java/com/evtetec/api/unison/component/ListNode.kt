package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

/**
 * Data of a ListNodeComponent: a list of components.
 */
@JsonClass(generateAdapter = true)
data class ListNode(
    val id: String?,
    val title: String?,
    val style: String?,
    val icons: List<Icon>?,
    val components: List<Component<*>> = emptyList(),
    val tags: List<String> = emptyList(),
)
