/*
 * Upgrades the Room schema from version 9 to 10 by adding a nullable shareTitle text column to
 * issue; existing rows hold NULL.
 */
package com.evtetec.model.issue.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueShareTitleMigration extends Migration {

    public IssueShareTitleMigration() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `issue` ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
    }
}
