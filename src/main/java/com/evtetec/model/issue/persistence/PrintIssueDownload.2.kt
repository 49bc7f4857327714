package com.evtetec.model.issue.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.DownloadState
import java.util.Calendar
import java.util.UUID

/**
 * Holds one row per issue. createdTimestamp defaults to construction time in epoch milliseconds.
 */
@Entity
data class PrintIssueDownload(
        @PrimaryKey val printIssueId: String,
        val workId: UUID,
        val downloadState: DownloadState,
        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
