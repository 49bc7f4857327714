package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

/**
 * With this annotation Moshi resolves BlogEntry through BlogEntryJsonAdapter, so both names must
 * stay paired.
 */
@JsonClass(generateAdapter = true)
/**
 * A blog entry.
 *
 * @property title the title of the particular blog entry.
 * @property id the identifier for the blog entry
 * @property metadata the metadata for the blog entry.
 */
data class BlogEntry(val id: String,
                     val title: String?,
                     val metadata: Metadata)
