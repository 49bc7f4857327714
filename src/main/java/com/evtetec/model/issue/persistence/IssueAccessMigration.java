package com.evtetec.model.issue.persistence;

import j4.b_2;
import m4.h_2;

class IssueAccessMigration extends b_2 {

    public IssueAccessMigration() {
        super(8, 9);
    }

    @Override
    public void a(h_2 database) {
        // SQLite refuses to add a NOT NULL column without a non-null default. Every existing row
        // gets 'UNGATED'.
        database.execSQL("ALTER TABLE `issue` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
