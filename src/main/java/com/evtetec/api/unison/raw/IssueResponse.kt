/*
 * Pairs a required Issue with optional Associated data defaulting to null.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueResponse(
    val issue: Issue,
    val associated: Associated? = null
)
