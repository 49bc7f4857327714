/*
 * A key and value pair plus an applyEncoding flag that defaults to true.
 */
package com.evtetec.model.core

data class QueryParameter(
    val key: String,
    val value: String,
    val applyEncoding: Boolean = true,
)
