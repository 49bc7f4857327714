/*
 * Root of a parsed configuration asset; endpoints is null when the key is absent.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    val endpoints: List<Endpoint>?
)
