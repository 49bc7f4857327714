/*
 * Room migration from schema 1 to 2. It adds the photo_content_package table, whose rows reference
 * photo ids and are deleted by cascade with their photo, and it indexes photoId. IF NOT EXISTS
 * lets it re-run without failing.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : androidx.room.migration.Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val createPhotoContentPackageTableStatement =
                """
        CREATE TABLE IF NOT EXISTS `photo_content_package` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `photoId` TEXT NOT NULL, 
            `identifier` TEXT NOT NULL, 
            `name` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
        )
    """
        database.execSQL(createPhotoContentPackageTableStatement)

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_content_package_photoId` ON `photo_content_package` (`photoId`)")
    }
}
