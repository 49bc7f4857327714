package com.evtetec.model.core

/**
 * A filter selected on a feed page: the query it is sent under and its value.
 */
data class Filter2(
    val query: String,
    val value: String
)
