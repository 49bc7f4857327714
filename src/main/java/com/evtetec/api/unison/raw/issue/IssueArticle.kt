package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * Issue Article
 *
 * <p>Issue Article object returned by the Unison API</p>
 *
 * @property title Title
 * @property subtitle Subtitle
 * @property thumbnail Thumbnail
 * @property contributors Contributor list
 * @property content Content
 * @property actions Optional Actions
 */
@JsonClass(generateAdapter = true)
data class IssueArticle(
    val title: String,
    val subtitle: String,
    val thumbnail: Thumbnail,
    val contributors: List<Contributor> = emptyList(),
    val content: Content,
    val actions: Actions?,
)
