package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import java.util.Calendar
import java.util.UUID

/**
 * createdTimestamp defaults to the wall-clock time in milliseconds when the object is built.
 */
data class ArticleDownload(
        val articleId: String,
        val workId: UUID,
        val downloadState: DownloadState,
        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
