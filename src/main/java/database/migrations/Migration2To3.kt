/*
 * Room migration from schema 2 to 3. It adds the photo_formatted_text_span table, which stores a
 * start, length, style and url per row for a photo. Rows cascade-delete with their photo, and
 * photoId is indexed. IF NOT EXISTS makes both statements tolerate existing objects.
 */
package database.migrations

import androidx.sqlite.db.SupportSQLiteDatabase

class Migration2To3 : androidx.room.migration.Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val createPhotoFormattedTextSpanTableStatement =
                """
        CREATE TABLE IF NOT EXISTS `photo_formatted_text_span` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `photoId` TEXT NOT NULL, 
            `start` INTEGER NOT NULL,            
            `length` INTEGER NOT NULL, 
            `style` TEXT NOT NULL, 
            `url` TEXT NOT NULL, 
            FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
    """
        database.execSQL(createPhotoFormattedTextSpanTableStatement)

        database.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_text_span_photoId` ON `photo_formatted_text_span` (`photoId`)")
    }
}
