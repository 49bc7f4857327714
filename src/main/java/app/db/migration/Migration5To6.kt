package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // AUTOINCREMENT never reuses the id of a deleted package. Deleting an issue removes its
        // packages.
        database.execSQL("""
    CREATE TABLE IF NOT EXISTS `issue_content_package` (
        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
        `issueId` TEXT NOT NULL, 
        `identifier` TEXT NOT NULL, 
        `name` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
    )
    """)
        // This index serves lookups by issue and the cascade on issue delete.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_content_package_issueId` ON `issue_content_package` (`issueId`)")
    }
}
