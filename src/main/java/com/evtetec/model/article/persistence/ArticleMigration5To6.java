package com.evtetec.model.article.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades version 5 to 6. SQLite needs a non-null default to add a NOT NULL column, so every
 * existing article reads 'UNGATED'.
 */
class ArticleMigration5To6 extends Migration {

    public ArticleMigration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `article` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
    }
}
