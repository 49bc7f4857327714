/*
 * Room migration from 6 to 7 that adds a nullable shareTitle TEXT column to photo, left NULL for
 * existing rows.
 */
package com.evtetec.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoMigration6To7 extends androidx.room.migration.Migration {
    public PhotoMigration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `photo` ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
    }
}
