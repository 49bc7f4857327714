/*
 * Adds a nullable actions_tap_action text column to issue_article for version 5; existing rows get
 * null.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {

        database.execSQL("ALTER TABLE issue_article ADD `actions_tap_action` TEXT;")
    }
}
