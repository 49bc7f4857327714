/*
 * Declares the reactive data-access contract for ArticleDownload records. Beyond the inherited
 * EntityDao operations, it deletes an article by id, lists the stored article and issue ids, reads
 * one download or its creation timestamp, and lists article ids by download state.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.photo.persistence.EntityDao

interface ArticleDownloadRepository: EntityDao<ArticleDownload> {

    fun deleteArticle(articleId: String): Completable

    fun getArticleIds(): Single<List<String>>

    /**
     * The ids of the issues that downloaded articles reference.
     */
    fun getIssueIds(): Single<List<String>>

    fun getArticleDownload(articleId: String): Observable<ArticleDownload>

    fun observeArticleDownload(articleId: String): Maybe<ArticleDownload>

    fun getArticleCreatedTimestamp(articleId: String): Single<Long>

    /**
     * Called with no arguments, the two states passed are QUEUED and INCOMPLETE_EXECUTING.
     */
    fun downloadingArticleIds(
            downloadState1: DownloadState = DownloadState.QUEUED,
            downloadState2: DownloadState = DownloadState.INCOMPLETE_EXECUTING
    ): Single<List<String>>
}
