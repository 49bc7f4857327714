/*
 * Pairs a required Video with an authorization that defaults to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoResponse(
    val video: Video,
    val authorization: ContentAuthorization? = null
)
