package com.evtetec.model.article.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades version 4 to 5: images gain a credit and a ratio and may come without a url, as in the
 * photo database's step 4 to 5. The section image table is rebuilt by create, copy, drop and
 * rename, because SQLite cannot drop a NOT NULL constraint; copied rows get NULL credit and ratio.
 * The article thumbnail columns are added in place.
 */
class ArticleMigration4To5 extends Migration {

    public ArticleMigration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_article_section_entity_image` (`sectionLayoutId` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT, `placeholder` TEXT, `imageTokenRequired` INTEGER NOT NULL, `credit` TEXT, `ratio` TEXT, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        database.execSQL("INSERT INTO `_new_article_section_entity_image` (`sectionLayoutId`,`aspectRatio`,`tags`,`id`,`url`,`placeholder`,`imageTokenRequired`) SELECT `sectionLayoutId`,`aspectRatio`,`tags`,`id`,`url`,`placeholder`,`imageTokenRequired` FROM `article_section_entity_image`");
        database.execSQL("DROP TABLE `article_section_entity_image`");
        database.execSQL("ALTER TABLE `_new_article_section_entity_image` RENAME TO `article_section_entity_image`");
        database.execSQL("ALTER TABLE `article` ADD COLUMN `thumbnail_credit` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `article` ADD COLUMN `thumbnail_ratio` TEXT DEFAULT NULL");
    }
}
