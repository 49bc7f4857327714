/*
 * Room migration from schema version 4 to 5 that rebuilds the photo table under a temporary name,
 * copies the rows across and swaps the new table in. Only thirteen of the new table's fifteen
 * columns are copied, so image_credit and image_ratio start as NULL in every migrated row.
 */
package com.evtetec.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoMigration4To5 extends androidx.room.migration.Migration {
    public PhotoMigration4To5() {
        super(4, 5);
    }

    /**
     * The steps must run in this order: the copy reads photo before it is dropped, and the rename
     * works only once the old name is free.
     */
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Create the new table
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_photo` (`id` TEXT NOT NULL, `title` TEXT, `caption` TEXT, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");

        // Copy the data
        database.execSQL("INSERT INTO `_new_photo` (`image_placeholder`,`canonicalUrl`,`image_url`,`created`,`flags`,`caption`,`image_imageTokenRequired`,`published`,`title`,`accessibilityCaption`,`modified`,`id`,`excerpt`) SELECT `image_placeholder`,`canonicalUrl`,`image_url`,`created`,`flags`,`caption`,`image_imageTokenRequired`,`published`,`title`,`accessibilityCaption`,`modified`,`id`,`excerpt` FROM `photo`");

        // Remove the old table
        database.execSQL("DROP TABLE `photo`");

        // Change the table name to the correct one
        database.execSQL("ALTER TABLE `_new_photo` RENAME TO `photo`");
    }
}
