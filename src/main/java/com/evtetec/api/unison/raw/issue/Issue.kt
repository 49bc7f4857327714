package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Issue
 *
 * <p>Issue object returned by the Unison API</p>
 *
 * @property id Unique identifier
 * @property title Title
 * @property publicationNumber Issue number
 * @property description Description
 * @property coverDate Cover date
 * @property cover Cover
 * @property thumbnail Thumbnail
 * @property metadata Metadata
 * @property coverImage Cover image
 * @property digital Digital
 * @property print Print
 * @property associatedContent Associated content
 */
@JsonClass(generateAdapter = true)
data class Issue(
    val id: String,
    val title: String,
    val publicationNumber: String?,
    val description: String,
    val coverDate: CoverDate,
    val cover: Cover?,
    val thumbnail: Thumbnail?,
    val metadata: Metadata,
    val coverImage: Thumbnail?,
    val digital: Digital?,
    val print: Print?,
    val associatedContent: Associated?
)
