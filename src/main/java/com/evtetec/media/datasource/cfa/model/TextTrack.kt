/*
 * Describes a text track by optional name, language, source and content type strings.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextTrack(
    val name:String? = null,
    val language:String? = null,
    val source:String? = null,
    val contentType:String? = null
)
