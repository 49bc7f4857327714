package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The verb is wrapped as {"type": ...} and held in the property actual.
 */
@JsonClass(generateAdapter = true)
data class RequestTypeContainer(
    @Json(name = "type") val actual: RequestType
)
