/*
 * One parsed endpoint entry. url comes from the JSON key urlContainer, and every property is
 * required.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Endpoint(
    val identifier: Identifier,
    @Json(name = "urlContainer") val url: UrlContainer,
    val requestType: RequestTypeContainer,
    val authRequired: Boolean,
    val idempotent: Boolean
)
