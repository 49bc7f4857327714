package com.evtetec.persistence;

import m4.h_2;

class PhotoMigration6To7 extends j4.b_2 {
    public PhotoMigration6To7() {
        super(6, 7);
    }

    @Override
    public void a(h_2 database) {
        // The column is nullable, so every existing row gets NULL shareTitle.
        database.execSQL("ALTER TABLE `photo` ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
    }
}
