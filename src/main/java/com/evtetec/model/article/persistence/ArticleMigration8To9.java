package com.evtetec.model.article.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades version 8 to 9. The column is nullable, so every existing article gets a null
 * shareTitle.
 */
class ArticleMigration8To9 extends Migration {

    public ArticleMigration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `article` ADD COLUMN `shareTitle` TEXT DEFAULT NULL");
    }
}
