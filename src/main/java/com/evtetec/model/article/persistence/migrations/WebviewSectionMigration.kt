/*
 * Moves the schema from version 7 to 8 in two stages. It first creates one table for a section's
 * HTML and base URL and one for its URL, each keyed by a webview section's sectionLayoutId and
 * deleted along with it. It then rebuilds the webview section table. The two CREATE statements run
 * outside the try block, so their SQL errors propagate unchanged. Failures in the rebuild are
 * rethrown with a Webview-specific message that keeps the original exception as the cause.
 */
package com.evtetec.model.article.persistence.migrations

import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WebviewSectionMigration : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `article_webview_html` (
        `id` INTEGER NOT NULL,
        `html` TEXT NOT NULL,
        `baseUrl` TEXT NOT NULL,
        PRIMARY KEY(`id`),
        FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """)

        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `article_webview_url` (
        `id` INTEGER NOT NULL,
        `url` TEXT NOT NULL,
        PRIMARY KEY(`id`),
        FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """)

        // Must follow both CREATE statements, since the rebuild copies urls into
        // article_webview_url.
        migrateWebviewSections(database)
    }

    /**
     * Migrate the data for Webview sections. The existing webview sections are copied into a new
     * table without the 'url' column, their urls are inserted into the url table, and the new
     * table then replaces the old one.
     */
    private fun migrateWebviewSections(database: SupportSQLiteDatabase) {
        try {
            database.execSQL("""
    CREATE TABLE IF NOT EXISTS `article_section_entity_webview_temp` (
        `sectionLayoutId` INTEGER NOT NULL,
        `content` TEXT NOT NULL,
        `ratio` TEXT,
        `size` TEXT,
        `title` TEXT NOT NULL,
        `description` TEXT NOT NULL,
        `tags` TEXT NOT NULL,
        `id` TEXT NOT NULL,
        PRIMARY KEY(`sectionLayoutId`),
        FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
    )
    """)

            // Every copied row gets the literal 'url' as content, and size, which is not listed
            // here, starts as null.
            database.execSQL("""
    INSERT INTO `article_section_entity_webview_temp` (
        `sectionLayoutId`,
        `content`,
        `ratio`,
        `title`,
        `description`,
        `tags`,
        `id`
    ) SELECT `sectionLayoutId`,
        'url',
        "raw",
        "",
        "",
        `tags`,
        `id` FROM `article_section_entity_webview`
    """)

            // Has to run before the DROP below, since it reads each url from the old table.
            database.execSQL("""
    INSERT INTO `article_webview_url` (
        `id`,
        `url`
    ) SELECT `sectionLayoutId`,
        `url` FROM `article_section_entity_webview`
    """)

            database.execSQL("DROP TABLE `article_section_entity_webview`")
            database.execSQL("ALTER TABLE `article_section_entity_webview_temp` RENAME TO `article_section_entity_webview`")

        } catch (exception: SQLiteException) {
            throw SQLiteException("Error migrating data for article Webview sections ", exception)
        }
    }
}
