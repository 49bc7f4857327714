/*
 * A module-internal name and value pair for a filter query.
 */
package com.evtetec.model.core

internal data class FilterQueryParameter(
    val name: String,
    val value: String,
)
