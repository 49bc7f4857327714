package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

/**
 * The byline contains info about a byline (author)
 * that contributed to the content. It includes info about a byline's contributions.
 */

@JsonClass(generateAdapter = true)
data class Byline(

    val id: String,

    val content: Content?,

    val plaintext: String?,

    val contributions: List<String>?

)
