/*
 * Moves the schema from version 6 to 7 by adding a text aspectRatio column to the lead-video and
 * video section tables.
 */
package com.evtetec.model.article.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AspectRatioColumnMigration : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a default to add a NOT NULL column, so existing rows receive '16,9'.
        database.execSQL("""
    ALTER TABLE `article_section_entity_lead_video` 
    ADD COLUMN `aspectRatio` TEXT NOT NULL DEFAULT '16,9'
    """)
        database.execSQL("""
    ALTER TABLE `article_section_entity_video` 
    ADD COLUMN `aspectRatio` TEXT NOT NULL DEFAULT '16,9'
    """)
    }
}
