package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonClass

/**
 * The endpoint's name, as {"name": "fetchArticle"}; lookups compare it with an identifier's value.
 */
@JsonClass(generateAdapter = true)
data class Identifier(val name: String)
