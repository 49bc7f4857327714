/*
 * Pairs a query parameter name with its value as plain strings.
 */
package com.evtetec.model.core

data class ViewOptionQueryParameter(val queryName: String, val value: String)
