/*
 * News article fields, all nullable with null defaults, so any subset may appear in JSON, and
 * Moshi generates the adapter.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article(
    val id: String?=null,
    val description: String?=null,
    val headline: String?=null,
    val images: Images?=null,
    val linkText: String?=null,
    val share: Share?=null,
    val url: String?=null,
    val sourceLabel: SourceLabel? = null,
    val byline:String? = null
)
