/*
 * Holds an article's optional lead and its components, which default to an empty list.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleContent(
    val lead: Lead?,
    val components: List<ArticleComponent> = listOf()
)
