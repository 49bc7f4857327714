/*
 * Pairs a type string with a Node payload and a tag list that defaults to empty.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass
import app.feed.Component

@JsonClass(generateAdapter = true)
data class NodeComponent(
    override val type: String,
    override val data: Node,
    val tags: List<String> = emptyList(),
) : Component<Node>
