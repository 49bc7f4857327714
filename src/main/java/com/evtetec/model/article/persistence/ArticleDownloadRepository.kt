package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import hs.a_2
import hs.j_2
import hs.p_2
import hs.w_2
import app.photo.persistence.EntityDao

interface ArticleDownloadRepository: EntityDao<ArticleDownload> {

    fun deleteArticle(articleId: String): a_2

    fun getArticleIds(): w_2<List<String>>

    fun getArticleDownload(articleId: String): p_2<ArticleDownload>

    fun observeArticleDownload(articleId: String): j_2<ArticleDownload>

    fun getArticleCreatedTimestamp(articleId: String): w_2<Long>

    /**
     * The defaults match the QUEUED and INCOMPLETE_EXECUTING states, and callers may pass any
     * other two states instead.
     */
    fun downloadingArticleIds(
            downloadState1: DownloadState = DownloadState.QUEUED,
            downloadState2: DownloadState = DownloadState.INCOMPLETE_EXECUTING
    ): w_2<List<String>>
}
