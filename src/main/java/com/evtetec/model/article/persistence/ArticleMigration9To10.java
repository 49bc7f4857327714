package com.evtetec.model.article.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades version 9 to 10. SQLite adds one column per ALTER; all four are nullable, so existing
 * contributors read NULL in each.
 */
class ArticleMigration9To10 extends Migration {

    public ArticleMigration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `article_contributor` ADD COLUMN `image` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `article_contributor` ADD COLUMN `referenceType` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `article_contributor` ADD COLUMN `url` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `article_contributor` ADD COLUMN `referenceId` TEXT DEFAULT NULL");
    }
}
