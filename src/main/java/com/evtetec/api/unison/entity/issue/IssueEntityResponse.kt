package com.evtetec.api.unison.entity.issue

import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonClass

/**
 * An issue as the issue entity endpoint returns it.
 */
@JsonClass(generateAdapter = true)
data class IssueEntityResponse(
    val issue: Issue
)
