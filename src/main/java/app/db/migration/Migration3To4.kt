/*
 * Adds a nullable seriesId text column to issue for version 4; existing rows read null.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration3To4 : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE issue ADD `seriesId` TEXT;")
    }
}
