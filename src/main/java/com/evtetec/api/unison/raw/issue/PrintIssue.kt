/*
 * Pairs a required string id with an optional Print.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrintIssue(
    val id: String,
    val print: Print?
)
