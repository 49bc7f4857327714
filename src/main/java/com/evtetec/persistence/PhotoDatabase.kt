/*
 * Declares the Room database that hands out the PhotoDao.
 */
package com.evtetec.persistence

abstract class PhotoDatabase : RoomPersistence() {
    abstract fun photoDao(): PhotoDao
}
