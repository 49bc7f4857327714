package com.evtetec.model.article.persistence

import hs.w_2
import app.photo.persistence.EntityDao

interface ArticleDownloadEntityReferenceDao: EntityDao<ArticleDownloadEntityReference> {
    fun insertReference(articleId: String, entityId: String, entityType: ArticleDownloadEntityReferenceType): w_2<Long>

    /**
     * Looks up every article reference for one entity, matching both its id and its type.
     */
    fun getReferencesByEntity(entityId: String, entityType: ArticleDownloadEntityReferenceType): w_2<List<ArticleDownloadEntityReference>>
}
