package com.evtetec.libissuearchive.service

import com.evtetec.api.unison.raw.issue.ArchiveIssue
import com.squareup.moshi.JsonClass

/**
 * The issue archive: the issues it lists, newest first as the server orders them.
 */
@JsonClass(generateAdapter = true)
data class SyteToResponse(
    val issueCollection: List<ArchiveIssue>
)
