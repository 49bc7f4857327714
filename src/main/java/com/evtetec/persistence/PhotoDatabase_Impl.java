/*
 * Opens, clears and checks a Room-managed SQLite database at schema version 8. It holds photo rows
 * and five child tables (contributors, crops, taxonomy entries, content packages and formatted
 * text spans), each tied to photo.id by a cascading foreign key. createOpenHelper installs a
 * RoomOpenHelper delegate that creates or drops the schema, turns on foreign-key enforcement on
 * each open, validates every table against its expected layout and forwards lifecycle events to
 * registered callbacks. Older stored versions are brought up to date by the migration objects
 * listed in getAutoMigrations. photoDao lazily builds one PhotoDaoImpl per database instance, and
 * the invalidation tracker watches all six tables.
 */
package com.evtetec.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.photo.persistence.PhotoDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDatabase_Impl extends PhotoDatabase {
  // The field is volatile so that the unlocked read in photoDao sees a fully built instance.
  private volatile PhotoDao photoDao;

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room adds these objects to its migration lookup and chains them by their start and end
    // versions to reach version 8. For example, PhotoTaxonomyIdentifierMigration covers the step
    // from 3 to 4.
    return Arrays.asList(new Migration[]{new PhotoTaxonomyIdentifierMigration(), new PhotoMigration4To5(), new PhotoMigration5To6(), new PhotoMigration6To7(), new PhotoContributorMigration7To8()});
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that the converters PhotoDaoImpl reports as required were supplied to the
    // builder.
    HashMap typeConverters = new HashMap();
    typeConverters.put(PhotoDao.class, PhotoDaoImpl.getRequiredConverters());
    return ((Map)typeConverters);
  }

  @Override
  public void clearAllTables() {
    // Room refuses to run this on the main thread, because the deletes, the checkpoint and VACUUM
    // all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so deleting parent and child rows in any order
      // inside this transaction cannot fail part way. With foreign_keys on, deleting photo first
      // also cascades to the child rows of the deleted photos.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `photo_contributor`");
      _db.execSQL("DELETE FROM `photo_crop`");
      _db.execSQL("DELETE FROM `photo_taxonomy`");
      _db.execSQL("DELETE FROM `photo_content_package`");
      _db.execSQL("DELETE FROM `photo_formatted_text_span`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached, and otherwise rolls
      // back. A failed delete therefore leaves all six tables as they were.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages back into the main file before VACUUM
      // rebuilds it. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside an open transaction, for example when clearAllTables is called
      // within an outer transaction, so it is skipped in that case.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    // All six tables are observed. The empty maps mean there are no FTS shadow tables and no
    // views.
    return new InvalidationTracker(this, shadowTablesMap, new HashMap<String, Set<String>>(0), new String[]{"photo", "photo_contributor", "photo_crop", "photo_taxonomy", "photo_content_package", "photo_formatted_text_span"});
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(8) sets schema version 8. The two trailing strings are the identity hash stored by
    // createAllTables and a legacy hash, and RoomOpenHelper accepts either one from
    // room_master_table.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`id` TEXT NOT NULL, `title` TEXT, `caption` TEXT, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `access` TEXT NOT NULL DEFAULT \'UNGATED\', `shareTitle` TEXT, PRIMARY KEY(`id`))");
        // Each child table has its own auto-increment id and a NOT NULL photoId with ON DELETE
        // CASCADE. The index on photoId that follows lets cascades and per-photo lookups avoid a
        // full table scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, `image` TEXT, `url` TEXT, `referenceType` TEXT, `referenceId` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_contributor_photoId` ON `photo_contributor` (`photoId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_crop_photoId` ON `photo_crop` (`photoId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `identifier` TEXT, `type` TEXT, `title` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_taxonomy_photoId` ON `photo_taxonomy` (`photoId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_content_package_photoId` ON `photo_content_package` (`photoId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo_formatted_text_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoId` TEXT NOT NULL, `start` INTEGER NOT NULL, `length` INTEGER NOT NULL, `style` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photo_formatted_text_span_photoId` ON `photo_formatted_text_span` (`photoId`)");
        // The single room_master_table row stores the identity hash that is compared on each open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'179a4dcd953e141e2a239a8a57270cd4\')");
      }

      // Used when Room falls back to a destructive migration. The six tables are dropped, each
      // callback's onDestructiveMigration runs, and Room then recreates the schema through
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `photo`");
        db.execSQL("DROP TABLE IF EXISTS `photo_contributor`");
        db.execSQL("DROP TABLE IF EXISTS `photo_crop`");
        db.execSQL("DROP TABLE IF EXISTS `photo_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `photo_content_package`");
        db.execSQL("DROP TABLE IF EXISTS `photo_formatted_text_span`");
        if(PhotoDatabase_Impl.this.mCallbacks != null) {
          int size = PhotoDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)PhotoDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new database file. It only forwards the event to the
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if(PhotoDatabase_Impl.this.mCallbacks != null) {
          int size = PhotoDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)PhotoDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first because the invalidation tracker is initialised on this same
        // connection.
        PhotoDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        PhotoDatabase_Impl.this.internalInitInvalidationTracker(db);
        if(PhotoDatabase_Impl.this.mCallbacks != null) {
          int size = PhotoDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)PhotoDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops any Room FTS sync triggers after a migration. None of the six tables is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, the affinity, a not-null flag, the primary-key position
        // (1 only for id) and the default value. The photo table is expected to have no foreign
        // keys and no indices.
        HashMap<String, TableInfo.Column> photoColumns = new HashMap<>(17);
        photoColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        photoColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        photoColumns.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        photoColumns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        photoColumns.put("image_placeholder", new TableInfo.Column("image_placeholder", "TEXT", false, 0, null, 1));
        photoColumns.put("image_imageTokenRequired", new TableInfo.Column("image_imageTokenRequired", "INTEGER", true, 0, null, 1));
        photoColumns.put("image_credit", new TableInfo.Column("image_credit", "TEXT", false, 0, null, 1));
        photoColumns.put("image_ratio", new TableInfo.Column("image_ratio", "TEXT", false, 0, null, 1));
        photoColumns.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, 1));
        photoColumns.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        photoColumns.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, 1));
        photoColumns.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, 1));
        photoColumns.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        photoColumns.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, 1));
        photoColumns.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, 1));
        // The default is compared as SQL text, so 'UNGATED' keeps its quotes to match the CREATE
        // statement.
        photoColumns.put("access", new TableInfo.Column("access", "TEXT", true, 0, "\'UNGATED\'", 1));
        photoColumns.put("shareTitle", new TableInfo.Column("shareTitle", "TEXT", false, 0, null, 1));
        TableInfo expected = new TableInfo("photo", photoColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo found = TableInfo.read(db, "photo");
        // Validation stops at the first table that differs, and its message names that table and
        // its entity class with both layouts. RoomOpenHelper throws on a failed result.
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo(com.evtetec.model.core.Photo).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap<String, TableInfo.Column> contributorColumns = new HashMap<>(9);
        contributorColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        contributorColumns.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        contributorColumns.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, 1));
        contributorColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        contributorColumns.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, 1));
        contributorColumns.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        contributorColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        contributorColumns.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, 1));
        contributorColumns.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> contributorForeignKeys = new HashSet<>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. They mirror the CASCADE and NO ACTION
        // clause in createAllTables.
        contributorForeignKeys.add(new TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> contributorIndices = new HashSet<>(1);
        // The Index arguments are the name, a not-unique flag, the columns and their sort orders,
        // all of which must match the CREATE INDEX statement.
        contributorIndices.add(new TableInfo.Index("index_photo_contributor_photoId", false, Arrays.asList("photoId"), Arrays.asList("ASC")));
        expected = new TableInfo("photo_contributor", contributorColumns, contributorForeignKeys, contributorIndices);
        found = TableInfo.read(db, "photo_contributor");
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_contributor(com.evtetec.persistence.PhotoContributor).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap<String, TableInfo.Column> cropColumns = new HashMap<>(6);
        cropColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        cropColumns.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        cropColumns.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, 1));
        cropColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        cropColumns.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        cropColumns.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> cropForeignKeys = new HashSet<>(1);
        cropForeignKeys.add(new TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> cropIndices = new HashSet<>(1);
        cropIndices.add(new TableInfo.Index("index_photo_crop_photoId", false, Arrays.asList("photoId"), Arrays.asList("ASC")));
        expected = new TableInfo("photo_crop", cropColumns, cropForeignKeys, cropIndices);
        found = TableInfo.read(db, "photo_crop");
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_crop(com.evtetec.persistence.PhotoCrop).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap<String, TableInfo.Column> taxonomyColumns = new HashMap<>(5);
        taxonomyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        taxonomyColumns.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        // identifier is the column that PhotoTaxonomyIdentifierMigration adds when upgrading from
        // version 3.
        taxonomyColumns.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, 1));
        taxonomyColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        taxonomyColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> taxonomyForeignKeys = new HashSet<>(1);
        taxonomyForeignKeys.add(new TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> taxonomyIndices = new HashSet<>(1);
        taxonomyIndices.add(new TableInfo.Index("index_photo_taxonomy_photoId", false, Arrays.asList("photoId"), Arrays.asList("ASC")));
        expected = new TableInfo("photo_taxonomy", taxonomyColumns, taxonomyForeignKeys, taxonomyIndices);
        found = TableInfo.read(db, "photo_taxonomy");
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_taxonomy(com.evtetec.persistence.PhotoTaxonomy).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap<String, TableInfo.Column> contentPackageColumns = new HashMap<>(4);
        contentPackageColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        contentPackageColumns.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        // Unlike identifier in photo_taxonomy, this identifier is NOT NULL.
        contentPackageColumns.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        contentPackageColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> contentPackageForeignKeys = new HashSet<>(1);
        contentPackageForeignKeys.add(new TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> contentPackageIndices = new HashSet<>(1);
        contentPackageIndices.add(new TableInfo.Index("index_photo_content_package_photoId", false, Arrays.asList("photoId"), Arrays.asList("ASC")));
        expected = new TableInfo("photo_content_package", contentPackageColumns, contentPackageForeignKeys, contentPackageIndices);
        found = TableInfo.read(db, "photo_content_package");
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_content_package(com.evtetec.persistence.PhotoContentPackage).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        HashMap<String, TableInfo.Column> textSpanColumns = new HashMap<>(6);
        textSpanColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        textSpanColumns.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
        // The span columns start, length, style and url are all NOT NULL, so every stored span
        // carries each of them.
        textSpanColumns.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, 1));
        textSpanColumns.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, 1));
        textSpanColumns.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, 1));
        textSpanColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> textSpanForeignKeys = new HashSet<>(1);
        textSpanForeignKeys.add(new TableInfo.ForeignKey("photo", "CASCADE", "NO ACTION", Arrays.asList("photoId"), Arrays.asList("id")));
        HashSet<TableInfo.Index> textSpanIndices = new HashSet<>(1);
        textSpanIndices.add(new TableInfo.Index("index_photo_formatted_text_span_photoId", false, Arrays.asList("photoId"), Arrays.asList("ASC")));
        expected = new TableInfo("photo_formatted_text_span", textSpanColumns, textSpanForeignKeys, textSpanIndices);
        found = TableInfo.read(db, "photo_formatted_text_span");
        if(!expected.equals(found)) {
          return new RoomOpenHelper.ValidationResult(false, "photo_formatted_text_span(com.evtetec.model.core.PhotoFormattedTextSpan).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // This is reached only when all six tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "179a4dcd953e141e2a239a8a57270cd4", "e2732c1c127ef50fb2a5742dc4c35a0d");
    // The helper is built with the configured context and name and with openCallback, so every
    // create, upgrade and open passes through the delegate above.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build());
  }

  @Override
  public PhotoDao photoDao() {
    // This is the fast path without locking once the DAO exists.
    if(this.photoDao != null) {
      return this.photoDao;
    }
    synchronized(this) {
      // The second null check inside the lock stops two threads that both saw null from building
      // two instances.
      if(this.photoDao == null) {
        this.photoDao = new PhotoDaoImpl(this);
      }
      return this.photoDao;
    }
  }
}
