/*
 * Wraps a Url read from a JSON components field and forwards path expansion to it.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlContainer(@Json(name = "components") val actual: Url){
    fun expandPath(pathParams: Map<String, Any>) = actual.expandPath(pathParams)
}
