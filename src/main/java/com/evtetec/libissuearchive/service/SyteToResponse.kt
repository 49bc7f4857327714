package com.evtetec.libissuearchive.service

import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.squareup.moshi.JsonClass

/**
 * The issue archive as the service returns it: every archived issue, in the service's order.
 */
@JsonClass(generateAdapter = true)
data class SyteToResponse(
    val issueCollection: List<ArchiveIssue>
)
