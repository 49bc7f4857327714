package com.evtetec.api.commerce.model

import com.squareup.moshi.Json

/**
 * What a condition is: a combination of other conditions (and, or, not) or an expression that
 * compares one property.
 */
enum class Type {
    @Json(name = "and") AND,
    @Json(name = "or") OR,
    @Json(name = "not") NOT,
    @Json(name = "expression") EXPRESSION
}
