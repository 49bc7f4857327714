/*
 * Moves the schema from version 1 to 2 by creating the article_content_package table, whose rows
 * are deleted along with their article through a cascading foreign key.
 */
package com.evtetec.model.article.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class ContentPackageTableMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `article_content_package` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
        `articleId` TEXT NOT NULL, 
        `identifier` TEXT NOT NULL, 
        `name` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
        )
    """)
        // Indexes the foreign-key column so lookups and cascaded deletes by articleId avoid a full
        // table scan.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_article_content_package_articleId` ON `article_content_package` (`articleId`)")
    }
}
