/*
 * Room migration from 5 to 6 that adds a non-null access column to photo. Existing rows receive
 * the default 'UNGATED'.
 */
package com.evtetec.persistence;

import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoMigration5To6 extends androidx.room.migration.Migration {
    public PhotoMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `photo` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
