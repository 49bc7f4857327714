/*
 * Moves the schema from version 7 to 8 by rebuilding the issue, print_issue_page and issue_article
 * tables with new column layouts. The issue and page tables are rebuilt in SQL: a temporary table
 * is created, rows are copied across, the old table is dropped and the temporary one is renamed.
 * The article table is rebuilt in memory instead: its rows are read out, the table is recreated,
 * and the rows are reshaped by migrateIssueArticleRows and inserted again. Crop and contributor
 * rows are held in memory during the article rebuild and restored last.
 */
package app.db.migration

import android.content.ContentValues
import app.photo.persistence.insertRows
import app.photo.persistence.recreateTable
import app.photo.persistence.selectAllRows
import app.photo.persistence.takeAllRows
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8 : Migration(7, 8) {

    /**
     * Issue rows are copied with null thumbnail urls turned into empty strings, and with both
     * imageTokenRequired columns set to 0.
     */
    private fun recreateIssueTable(database: SupportSQLiteDatabase) {

        database.execSQL(
            """
       CREATE TABLE IF NOT EXISTS `issue_temp` (
       `id` TEXT NOT NULL,
       `title` TEXT NOT NULL,
       `publicationNumber` TEXT,
       `seriesId` TEXT,
       `description` TEXT NOT NULL,
       `pageCount` INTEGER NOT NULL,
       `cover_date_month` INTEGER,
       `cover_date_year` INTEGER,
       `cover_id` TEXT,
       `cover_type` TEXT,
       `cover_thumbnail_url` TEXT,
       `cover_thumbnail_placeholder` TEXT,
       `cover_thumbnail_credit` TEXT,
       `cover_thumbnail_ratio` TEXT,
       `cover_thumbnail_imageTokenRequired` INTEGER,
       `thumbnail_url` TEXT,
       `thumbnail_placeholder` TEXT,
       `thumbnail_credit` TEXT,
       `thumbnail_ratio` TEXT,
       `thumbnail_imageTokenRequired` INTEGER, 
       `canonicalUrl` TEXT,
       `excerpt` TEXT,
       `accessibilityCaption` TEXT,
       `flags` TEXT NOT NULL,
       `created` TEXT,
       `published` TEXT,
       `modified` TEXT,
       PRIMARY KEY(`id`)) 
    """
        )

        // INSERT without a column list matches columns by position, so the SELECT order must
        // follow the issue_temp column order exactly. Example: a row with cover_thumbnail_url null
        // arrives with cover_thumbnail_url ''.
        database.execSQL(
            """
                    INSERT INTO issue_temp
                    SELECT
                        id, title, publicationNumber, seriesId, description, pageCount, cover_date_month, cover_date_year, cover_id,
                        cover_type, coalesce(cover_thumbnail_url, '') cover_thumbnail_url, cover_thumbnail_placeholder, cover_thumbnail_credit,
                        cover_thumbnail_ratio, 0 AS cover_thumbnail_imageTokenRequired,
                        coalesce(thumbnail_url, '') thumbnail_url, thumbnail_placeholder, thumbnail_credit, 
                        thumbnail_ratio, 0 AS thumbnail_imageTokenRequired, canonicalUrl, excerpt,
                        accessibilityCaption, flags, created, published, modified
                    FROM issue
                   """
        )

        // The old table is dropped only after its rows are copied; issue_temp then takes over the
        // name.
        database.execSQL("DROP TABLE issue")
        database.execSQL("ALTER TABLE issue_temp RENAME TO issue")
    }

    /**
     * The page table is rebuilt with nullable size columns and the image fields. The issueId
     * foreign key points at print_issue and cascades deletes.
     */
    private fun recreatePrintIssuePageTable(database: SupportSQLiteDatabase) {

        database.execSQL(
            """
       CREATE TABLE IF NOT EXISTS `print_issue_page_temp` (
        `id` TEXT NOT NULL,
        `issueId` TEXT NOT NULL,
        `pageNumber` INTEGER NOT NULL,
        `size_width` INTEGER,
        `size_height` INTEGER,
        `image_url` TEXT,
        `image_placeholder` TEXT,
        `image_imageTokenRequired` INTEGER NOT NULL,
        `image_credit` TEXT,
        `image_ratio` TEXT,
        PRIMARY KEY(`id`),
        FOREIGN KEY(`issueId`)
        REFERENCES `print_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE
        ) 
    """
        )
        // Values are inserted by position, so the aliases have no effect; the image_credit and
        // image_ratio slots both receive an empty string. image_imageTokenRequired is copied as is
        // into a NOT NULL column.
        database.execSQL(
            """
                    INSERT INTO print_issue_page_temp
                    SELECT
                        id, issueId, pageNumber, size_width, size_height, image_url, 
                        image_placeholder, image_imageTokenRequired, '' as image_ratio, '' as image_credit
                    FROM print_issue_page
                   """
        )

        database.execSQL("DROP TABLE print_issue_page")
        database.execSQL("ALTER TABLE print_issue_page_temp RENAME TO print_issue_page")

        // SQLite drops a table's indexes together with the table, so the issueId index is created
        // again on the renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_issueId` ON `print_issue_page` (`issueId`)")
    }

    private fun createIssueArticleTable(database: SupportSQLiteDatabase) {

        database.recreateTable(
            table = "issue_article",
            createTableSql = """
        CREATE TABLE IF NOT EXISTS `issue_article` (
        `issueId` TEXT NOT NULL, 
        `position` INTEGER NOT NULL, 
        `type` TEXT NOT NULL, 
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
        `title` TEXT NOT NULL, 
        `subtitle` TEXT NOT NULL, 
        `content_id` TEXT NOT NULL, 
        `content_type` TEXT, 
        `thumbnail_url` TEXT, 
        `thumbnail_placeholder` TEXT, 
        `thumbnail_imageTokenRequired` INTEGER NOT NULL, 
        `thumbnail_credit` TEXT, 
        `thumbnail_ratio` TEXT, 
        `actions_tap_action` TEXT, 
        FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)
    """
        )

        // A composite index over issueId, position and type.
        database.execSQL(
            """
    CREATE INDEX IF NOT EXISTS `index_issue_article_issueId_position_type` ON `issue_article` (`issueId`, `position`, `type`)
    """
        )

    }

    /**
     * Reshapes the old article rows in place and returns the same list. For each row it sets the
     * token flag to 0, replaces a missing or null thumbnail_url with an empty string, and renames
     * order to position. Example: {order=3, thumbnail_url=null} becomes {position=3,
     * thumbnail_url="", thumbnail_imageTokenRequired=0}. Each row needs an order value readable as
     * an integer, because position is NOT NULL.
     */
    private fun migrateIssueArticleRows(contentValues: List<ContentValues>): List<ContentValues> {

        contentValues.forEach {
            it.put("thumbnail_imageTokenRequired", 0)

            if (it["thumbnail_url"] == null) {
                it.put("thumbnail_url", "")
            }

            it.put("position", it.getAsInteger("order"))
            it.remove("order")
        }

        return contentValues
    }

    /**
     * The order of steps matters. Article rows and their crop and contributor rows are captured
     * before issue_article is recreated, and they are written back afterwards.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        // Recreate issue
        recreateIssueTable(database)

        // Recreate print_issue_page
        recreatePrintIssuePageTable(database)

        // Back up issue_article_crops and issue_article_contributor in memory because we need to delete and recreate the article table
        val articleCropsBackUp = database.takeAllRows("issue_article_crops")
        val articleContributorBackup = database.takeAllRows("issue_article_contributor")

        // These rows are read while the old layout is still in place, so they still carry order
        // instead of position.
        val articleRows = database.selectAllRows("issue_article")

        // Recreate IssueArticle table
        createIssueArticleTable(database)

        // The rows are changed in place, so the returned list is not needed.
        migrateIssueArticleRows(articleRows)

        database.insertRows("issue_article", articleRows)

        // The crop and contributor backups are restored only after the article rows are back.
        database.insertRows("issue_article_crops", articleCropsBackUp)
        database.insertRows("issue_article_contributor", articleContributorBackup)
    }
}
