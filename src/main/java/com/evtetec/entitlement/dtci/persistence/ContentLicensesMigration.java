/*
 * Creates the content_licenses table when a database moves from version 1 to version 2. IF NOT
 * EXISTS leaves an already present table untouched.
 */
package com.evtetec.entitlement.dtci.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class ContentLicensesMigration extends Migration {

    public ContentLicensesMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {

        // These columns must match the table check in AuthorizationDatabase_Impl.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `content_licenses` (" +
            "`expires` INTEGER NOT NULL, " +
            "`elapsedTime` INTEGER NOT NULL, " +
            "`elapsedTimeRemainingAllotment` INTEGER NOT NULL, " +
            "`content_id` TEXT NOT NULL, " +
            "`content_type` TEXT NOT NULL, " +
            "PRIMARY KEY(`content_id`, `content_type`)" +
            ")"
        );
    }
}
