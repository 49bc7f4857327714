/*
 * Upgrades the Room schema from version 6 to 7 by adding a nullable identifier text column to
 * issue_taxonomy, left NULL on existing rows.
 */
package com.evtetec.model.issue.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueTaxonomyMigration extends Migration {

    public IssueTaxonomyMigration() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `issue_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");

    }


}
