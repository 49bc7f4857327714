/*
 * Abstract persistence database whose one accessor supplies the ImageFileDao.
 */
package com.evtetec.store.image

import com.evtetec.persistence.RoomPersistence

abstract class ImageFileDatabase : RoomPersistence() {
    abstract fun imageFileDao(): ImageFileDao
}
