package com.evtetec.model.issue.persistence;

import j4.b_2;
import m4.h_2;

class IssueShareTitleMigration extends b_2 {

    public IssueShareTitleMigration() {
        super(9, 10);
    }

    @Override
    public void a(h_2 database) {
        // The column is nullable with a NULL default, so existing issue rows read NULL for
        // shareTitle.
        database.execSQL("ALTER TABLE `issue` ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
    }
}
