/*
 * Upgrades the photo database from version 3 to 4 by adding a nullable identifier text column to
 * photo_taxonomy, so existing rows get NULL.
 */
package com.evtetec.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PhotoTaxonomyIdentifierMigration extends Migration {
  public PhotoTaxonomyIdentifierMigration() {
    super(3, 4);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `photo_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");
  }
}
