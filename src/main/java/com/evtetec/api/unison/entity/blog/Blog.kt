package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

/**
 * Blog entity.
 *
 * @property id unique identifier for a blog
 * @property title the title of the blog component
 * @property metadata the [Metadata] information for the blog component.
 */
@JsonClass(generateAdapter = true)
data class Blog(val id: String,
                val title: String?,
                val metadata: Metadata)
