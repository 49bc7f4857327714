package com.evtetec.model.article.persistence

/**
 * Types of entities that can be referenced by a downloaded article.
 */
enum class ArticleDownloadEntityReferenceType {

    /**
     * Persisted by name; renaming a constant breaks reading previously stored references.
     */
    PHOTO,
    ISSUE,
    THUMBNAIL,
    IMAGE_FILE

}
