package com.evtetec.api.unison.component

import app.feed.Component
import com.squareup.moshi.JsonClass

/**
 * A component whose data is a [ListNode].
 */
@JsonClass(generateAdapter = true)
data class ListNodeComponent(
    override val type: String,
    override val data: ListNode,
    val tags: List<String> = emptyList(),
): Component<ListNode>
