/*
 * Abstract persistence base whose implementation must supply the access history data access
 * object.
 */
package com.evtetec.model.accesshistory.persistence

import app.data.accesshistory.ItemRepository as AccessHistoryDao
import com.evtetec.persistence.RoomPersistence

abstract class AccessHistoryDatabase : RoomPersistence() {
    abstract fun accessHistoryDao(): AccessHistoryDao
}
