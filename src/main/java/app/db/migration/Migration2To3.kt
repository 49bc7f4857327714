/*
 * Adds a nullable publicationNumber text column to issue for version 3; existing rows read null.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // Issue
        database.execSQL("ALTER TABLE issue ADD `publicationNumber` TEXT;")
    }
}
