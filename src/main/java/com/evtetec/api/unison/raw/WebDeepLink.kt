/*
 * Holds a single optional link; absent and JSON null both give null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebDeepLink(
    val link: String?
)
