/*
 * Upgrades the Room schema from version 10 to 11 by adding four nullable text columns, image,
 * referenceType, url and referenceId, to issue_article_contributor.
 */
package com.evtetec.model.issue.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class IssueArticleContributorMigration extends Migration {

    public IssueArticleContributorMigration() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Each column needs its own statement because SQLite's ALTER TABLE adds one column at a
        // time; existing rows hold NULL in all four.
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `image` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceId` TEXT DEFAULT NULL");

    }
}
