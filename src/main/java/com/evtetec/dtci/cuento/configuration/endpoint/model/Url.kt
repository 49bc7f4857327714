/*
 * Holds a scheme, host and path template, and expands colon-prefixed path placeholders into a full
 * URL string.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Url (
        val scheme: String,
        val host: String,
        val path: String) {

    /**
     * Longer keys are replaced first: with keys id and idx, replacing :id first would turn :idx
     * into the id value followed by x.
     */
    fun expandPath(pathParams: Map<String, Any>) = pathParams
            .entries
            .sortedByDescending { it.key.length }
            .fold("$scheme://$host$path") { path, param -> path.replace(":${param.key}", param.value.toString()) }
}
