/*
 * Holds one article payload read from JSON: a required id, plus optional premium flag (key
 * isPremium), article, tracking and ad tag.
 */
package com.solrotix.model.article

import com.solrotix.model.prinotia.Article
import com.solrotix.model.prinotia.Tracking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleData(
    val id: String,
    @Json(name = "isPremium")
    val premium: Boolean?,
    val article: Article?,
    val tracking: Tracking?,
    val adTag: String? = null
)
