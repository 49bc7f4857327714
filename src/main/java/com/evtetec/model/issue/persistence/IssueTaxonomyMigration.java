package com.evtetec.model.issue.persistence;

import j4.b_2;
import m4.h_2;

class IssueTaxonomyMigration extends b_2 {

    public IssueTaxonomyMigration() {
        super(6, 7);
    }

    @Override
    public void a(h_2 database) {
        // Existing rows read NULL for identifier until it is written.
        database.execSQL("ALTER TABLE `issue_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");

    }


}
