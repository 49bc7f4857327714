/*
 * Room migration from schema version 7 to 8 that adds four nullable TEXT columns to
 * photo_contributor. Existing rows get NULL in each new column.
 */
package com.evtetec.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoContributorMigration7To8 extends androidx.room.migration.Migration {
    public PhotoContributorMigration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Each column gets its own ALTER TABLE, because SQLite's ADD COLUMN accepts a single
        // column per statement.
        database.execSQL("ALTER TABLE `photo_contributor` ADD COLUMN `image` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `photo_contributor` ADD COLUMN `referenceType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `photo_contributor` ADD COLUMN `url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `photo_contributor` ADD COLUMN `referenceId` TEXT DEFAULT NULL");
    }
}
