/*
 * Abstract persistence class whose implementation must provide an ArticleDao.
 */
package com.evtetec.model.article.persistence

import com.evtetec.persistence.RoomPersistence

abstract class ArticleDatabase : RoomPersistence() {
    abstract fun articleDao(): ArticleDao
}
