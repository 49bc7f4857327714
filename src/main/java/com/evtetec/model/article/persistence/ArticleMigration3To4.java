package com.evtetec.model.article.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades version 3 to 4, the same step as the photo and issue databases' taxonomy migrations.
 * Existing taxonomy rows get a null identifier.
 */
class ArticleMigration3To4 extends Migration {

    public ArticleMigration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `article_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");
    }
}
