/*
 * Abstract store that must supply two accessors, one for download records and one for their entity
 * references.
 */
package com.evtetec.model.article.persistence

import com.evtetec.persistence.RoomPersistence

/**
 * Handles persisting downloaded articles
 */
abstract class ArticleDownloadDatabase : RoomPersistence() {
    abstract fun articleDownloadDao(): ArticleDownloadRepository
    abstract fun entityReferenceDao(): ArticleDownloadEntityReferenceDao
}
