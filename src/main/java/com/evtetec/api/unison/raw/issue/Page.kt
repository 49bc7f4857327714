package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

/**
 * Page
 *
 * <p>Page object returned by the Unison API</p>
 *
 * @property id Unique identifier
 * @property pageNumber Page number
 * @property size Page size
 * @property panels Page panels
 * @property image Image
 */
@JsonClass(generateAdapter = true)
data class Page(
    val id: String,
    val pageNumber: Int,
    val size: Size?,
    val panels: List<Panel>?,
    val image: Image
)
