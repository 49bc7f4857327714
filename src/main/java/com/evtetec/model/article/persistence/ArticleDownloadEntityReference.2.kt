package com.evtetec.model.article.persistence

/**
 * Links one article to one entity id of a given type.
 */
data class ArticleDownloadEntityReference(
        val articleId: String,
        val entityId: String,
        val entityType: ArticleDownloadEntityReferenceType
)
