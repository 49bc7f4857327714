/*
 * Upgrades the Room schema from version 8 to 9; existing issue rows get 'UNGATED' in the new
 * required access column.
 */
package com.evtetec.model.issue.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueAccessMigration extends Migration {

    public IssueAccessMigration() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // SQLite only lets ALTER TABLE add a NOT NULL column that has a non-null default, so the
        // DEFAULT clause is what fills the rows already present.
        database.execSQL("ALTER TABLE `issue` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
