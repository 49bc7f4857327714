package com.evtetec.model.issue.persistence;

import j4.b_2;
import m4.h_2;

class IssueArticleContributorMigration extends b_2 {

    public IssueArticleContributorMigration() {
        super(10, 11);
    }

    @Override
    public void a(h_2 database) {
        // SQLite adds one column per ALTER TABLE, hence four statements. Existing rows read NULL
        // in each new column.
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `image` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `issue_article_contributor` ADD COLUMN `referenceId` TEXT DEFAULT NULL");

    }
}
