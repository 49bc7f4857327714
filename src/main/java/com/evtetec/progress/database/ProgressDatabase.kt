/*
 * Abstract persistence base for progress data that adds nothing to RoomPersistence.
 */
package com.evtetec.progress.database

import com.evtetec.persistence.RoomPersistence

abstract class ProgressDatabase : RoomPersistence()
