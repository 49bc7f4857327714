package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import hs.a_2
import hs.w_2

/**
 * A created timestamp of zero or less means the article is not stored.
 */
fun ArticleDownloadRepository.contains(articleId: String): w_2<Boolean> =
        getArticleCreatedTimestamp(articleId).A { it > 0L }

/**
 * Copies the existing row with only downloadState changed, then writes that copy back.
 */
fun ArticleDownloadRepository.updateDownloadState(articleId: String, downloadState: DownloadState): a_2 =
        observeArticleDownload(articleId)
                .E { articleDownload -> articleDownload.copy(downloadState = downloadState) }
                .z { articleDownload -> updateSingle(articleDownload) }
                .y()
