/*
 * Describes a stored article download, tied to a work UUID and a download state, and adds
 * repository helpers that check whether a download exists and change its state.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.UUID

/**
 * Any stored created timestamp greater than zero counts as present.
 */
fun ArticleDownloadRepository.contains(articleId: String): Single<Boolean> =
        getArticleCreatedTimestamp(articleId).map { it > 0L }

/**
 * The stored entry is copied with only downloadState changed, written back through updateSingle,
 * and the written value is discarded.
 */
fun ArticleDownloadRepository.updateDownloadState(articleId: String, downloadState: DownloadState): Completable =
        observeArticleDownload(articleId)
                .map { articleDownload -> articleDownload.copy(downloadState = downloadState) }
                .flatMapSingle { articleDownload -> updateSingle(articleDownload) }
                .ignoreElement()

/**
 * createdTimestamp defaults to the epoch milliseconds at construction time.
 */
data class ArticleDownload(
        val articleId: String,
        val workId: UUID,
        val downloadState: DownloadState,
        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
