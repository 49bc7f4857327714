package com.evtetec.api.commerce.model

import com.squareup.moshi.Json

/**
 * How an expression condition compares a property with its value.
 */
enum class Comparator {
    @Json(name = "contains") CONTAINS,
    @Json(name = "in") IN,
    @Json(name = "equals") EQUALS,
    @Json(name = "notEquals") NOT_EQUALS,
    @Json(name = "gt") GT,
    @Json(name = "lt") LT,
    @Json(name = "empty") EMPTY
}
