package com.evtetec.persistence;

import m4.h_2;

class PhotoMigration5To6 extends j4.b_2 {
    public PhotoMigration5To6() {
        super(5, 6);
    }

    @Override
    public void a(h_2 database) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows read
        // 'UNGATED'.
        database.execSQL("ALTER TABLE `photo` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
