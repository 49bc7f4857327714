/*
 * Declares data access for ArticleDownloadEntityReference records, adding two reactive lookups,
 * both filtered by entity id and reference type, to the inherited EntityDao operations.
 */
package com.evtetec.model.article.persistence

import io.reactivex.Single
import app.photo.persistence.EntityDao

interface ArticleDownloadEntityReferenceDao: EntityDao<ArticleDownloadEntityReference> {
    fun countReferencesFromOtherArticles(articleId: String, entityId: String, entityType: ArticleDownloadEntityReferenceType): Single<Long>

    fun getReferencesByEntity(entityId: String, entityType: ArticleDownloadEntityReferenceType): Single<List<ArticleDownloadEntityReference>>
}
