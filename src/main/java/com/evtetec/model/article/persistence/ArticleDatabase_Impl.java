/*
 * Implements the article store on Room: it declares a 28-table SQLite schema at version 10, hands
 * out one shared DAO, wipes all data on request and checks an existing file against the expected
 * schema. createOpenHelper wires a RoomOpenHelper to a delegate whose callbacks create, drop and
 * validate the tables and, on each open, turn on foreign keys and start the invalidation tracker
 * that createInvalidationTracker built. The tables form a tree: `article` rows at the root;
 * `article_section_layout` rows tied to an article and optionally to a parent section; per-type
 * section tables keyed one-to-one on a section; and side tables for contributors, containers,
 * taxonomies, crops, text spans, content packages and web content. Cascading foreign keys remove a
 * whole tree when its article goes, but only while foreign keys are on for the connection. The
 * table lists in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema must all name the same tables.
 */
package com.evtetec.model.article.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. It is final and extends
 * ArticleDatabase, supplying the DAO accessor it overrides and the schema hooks that Room's base
 * class calls while the database is built and opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDatabase_Impl extends ArticleDatabase {
  // Holds the single DAO once it is built. It is volatile so that a thread reading it outside the
  // lock in articleDao sees a fully published ArticleDaoImpl, not a stale null or a partly built
  // reference.
  private volatile ArticleDao cachedDao;

  // Returns one shared ArticleDaoImpl for the life of this database object, built lazily with
  // double-checked locking. The first call constructs it around this database; every later call,
  // from any thread, gets that same instance back.
  @Override
  public ArticleDao articleDao() {
    // Fast path: once the field is set, no lock is taken at all.
    if (cachedDao != null) {
      return cachedDao;
    } else {
      // Locks on this database object. Two threads can both see null at the first check, so the
      // second check inside the lock lets only the first one construct the DAO; the other returns
      // what it built.
      synchronized(this) {
        if(cachedDao == null) {
          cachedDao = new ArticleDaoImpl(this);
        }
        return cachedDao;
      }
    }
  }

  // Deletes every row from all 28 tables in one transaction, then checkpoints the write-ahead log
  // and compacts the file. Tables, indices and the room_master_table row stay in place, so the
  // schema still validates afterwards and the database is usable at once.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries; the deletes and the VACUUM below can take a long time on a large store.
    super.assertNotMainThread();
    // The writable handle is fetched before the try so that the finally block can use the same
    // handle for the checkpoint and the VACUUM, even when a DELETE failed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's beginTransaction rather than the raw handle's. This syncs the invalidation
      // tracker first, and the matching endTransaction lets observers of these tables learn that
      // they changed.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this delete also cascades into the tables that reference `article`
      // (section layouts, contributors, containers, taxonomies, crops, content packages) and from
      // the layouts further down. The explicit deletes that follow then mostly find empty tables,
      // but they make the clear complete without relying on the cascades.
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `article_section_layout`");
      _db.execSQL("DELETE FROM `article_section_entity_quote`");
      _db.execSQL("DELETE FROM `article_section_entity_summary`");
      _db.execSQL("DELETE FROM `article_section_entity_media_credit`");
      _db.execSQL("DELETE FROM `article_section_entity_credit`");
      _db.execSQL("DELETE FROM `article_section_entity_gallery`");
      _db.execSQL("DELETE FROM `article_section_entity_photo`");
      _db.execSQL("DELETE FROM `article_section_entity_video`");
      _db.execSQL("DELETE FROM `article_section_entity_audio`");
      _db.execSQL("DELETE FROM `article_section_entity_image`");
      _db.execSQL("DELETE FROM `article_section_entity_lead_photo`");
      _db.execSQL("DELETE FROM `article_section_entity_lead_video`");
      _db.execSQL("DELETE FROM `article_section_entity_separator`");
      _db.execSQL("DELETE FROM `article_section_entity_webview`");
      _db.execSQL("DELETE FROM `article_section_entity_body`");
      _db.execSQL("DELETE FROM `article_section_entity_byline`");
      _db.execSQL("DELETE FROM `article_section_entity_date`");
      _db.execSQL("DELETE FROM `article_section_entity_header`");
      _db.execSQL("DELETE FROM `article_section_entity_node`");
      _db.execSQL("DELETE FROM `article_contributor`");
      _db.execSQL("DELETE FROM `article_container`");
      _db.execSQL("DELETE FROM `article_taxonomy`");
      _db.execSQL("DELETE FROM `article_crop`");
      _db.execSQL("DELETE FROM `article_sections_text_span`");
      _db.execSQL("DELETE FROM `article_content_package`");
      _db.execSQL("DELETE FROM `article_webview_html`");
      // Last of the 28 tables. A table added to the schema needs its own DELETE here, as well as
      // matching entries in createInvalidationTracker, createAllTables, dropAllTables and
      // onValidateSchema.
      _db.execSQL("DELETE FROM `article_webview_url`");
      // Marks success. If any DELETE throws, this line is skipped and endTransaction rolls back
      // every delete, leaving the data exactly as it was before the call.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended, by commit or rollback, before the checkpoint and the VACUUM,
      // because neither can do its work inside an open transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had its own transaction open
      // around this call, endTransaction closed only the inner one, so the VACUUM is skipped and
      // the file keeps its size.
      if (!_db.inTransaction()) {
        // Rebuilds the file so that the pages freed by the mass delete go back to the filesystem
        // instead of staying as free space inside the database.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells observers when tables change. The schema has no FTS shadow
  // tables and no views, so both maps are empty. All 28 tables are listed, so a change to any of
  // them can be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These 28 names must match the real table names exactly. A table left out here would never
    // notify observers of its changes, and a misspelled name would make the tracker fail to find
    // it.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "article","article_section_layout","article_section_entity_quote","article_section_entity_summary","article_section_entity_media_credit","article_section_entity_credit","article_section_entity_gallery","article_section_entity_photo","article_section_entity_video","article_section_entity_audio","article_section_entity_image","article_section_entity_lead_photo","article_section_entity_lead_video","article_section_entity_separator","article_section_entity_webview","article_section_entity_body","article_section_entity_byline","article_section_entity_date","article_section_entity_header","article_section_entity_node","article_contributor","article_container","article_taxonomy","article_crop","article_sections_text_span","article_content_package","article_webview_html","article_webview_url");
  }

  // Builds the SQLite open helper. A RoomOpenHelper wraps a delegate that holds the schema, and
  // the configured factory creates the helper that opens the named file and calls back into the
  // delegate on create, on upgrade and on open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 10 is the schema version. When an existing file has another version, migrations run, or the
    // file is rebuilt if destructive migration is allowed. The delegate's validation then checks
    // the outcome against the definitions below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Runs on a fresh file. It creates all 28 tables with their indices and writes the identity
      // hash. Every statement uses IF NOT EXISTS, so a table that is already present is left as it
      // is.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // `id` is a text primary key, so article rows are unique by their string id, not by a row
        // number. `access` is NOT NULL but defaults to 'UNGATED' when an insert leaves it out. The
        // thumbnail_ columns are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `access` TEXT NOT NULL DEFAULT 'UNGATED', `shareTitle` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_imageTokenRequired` INTEGER, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, PRIMARY KEY(`id`))");
        // Section rows form a tree for each article. articleId ties each row to its article with
        // ON DELETE CASCADE. parentSectionId points at another section with NO ACTION, so deleting
        // a section that still has child rows fails unless the children go in the same statement,
        // as happens when a whole article cascades.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_layout` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `parentSectionId` INTEGER, FOREIGN KEY(`parentSectionId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each position is unique within one parent of one article: for example ('a1', 2, 7) can
        // exist only once. SQLite treats NULLs as distinct in a unique index, so rows with
        // parentSectionId NULL are not held unique by this index; ('a1', 0, NULL) can be inserted
        // twice.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_article_section_layout_articleId_position_parentSectionId` ON `article_section_layout` (`articleId`, `position`, `parentSectionId`)");
        // Separate single-column indices on articleId and on parentSectionId serve lookups by
        // either column, and the foreign key checks and cascades that run on them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_layout_articleId` ON `article_section_layout` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_section_layout_parentSectionId` ON `article_section_layout` (`parentSectionId`)");
        // Each section entity table uses sectionLayoutId as its primary key, so a section has at
        // most one row in each of these tables, and the cascade from article_section_layout
        // removes that row along with its section. The text `id` column is not part of any key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_quote` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `attribution` TEXT NOT NULL, `title` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_summary` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // videoCredit and leadCredit are NOT NULL integers, so every insert must supply both,
        // along with the NOT NULL text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_media_credit` (`sectionLayoutId` INTEGER NOT NULL, `title` TEXT NOT NULL, `caption` TEXT NOT NULL, `contributors` TEXT NOT NULL, `videoCredit` INTEGER NOT NULL, `leadCredit` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_credit` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_gallery` (`sectionLayoutId` INTEGER NOT NULL, `gallery` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_photo` (`sectionLayoutId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_video` (`sectionLayoutId` INTEGER NOT NULL, `video` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_audio` (`sectionLayoutId` INTEGER NOT NULL, `audio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike most entity tables, this one lets url, placeholder, credit and ratio be NULL,
        // while imageTokenRequired may not be. The matching thumbnail_imageTokenRequired in
        // `article` is nullable instead.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_image` (`sectionLayoutId` INTEGER NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, `url` TEXT, `placeholder` TEXT, `imageTokenRequired` INTEGER NOT NULL, `credit` TEXT, `ratio` TEXT, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_photo` (`sectionLayoutId` INTEGER NOT NULL, `photo` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_lead_video` (`sectionLayoutId` INTEGER NOT NULL, `video` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Separator rows carry only the key, tags and id, and still cascade with their section
        // like the richer entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_separator` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ratio and size may be NULL here. This table's sectionLayoutId is the column that
        // article_webview_html and article_webview_url point at, so removing a webview row also
        // removes their rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_webview` (`sectionLayoutId` INTEGER NOT NULL, `content` TEXT NOT NULL, `ratio` TEXT, `size` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_body` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_byline` (`sectionLayoutId` INTEGER NOT NULL, `name` TEXT NOT NULL, `contributions` TEXT NOT NULL, `title` TEXT NOT NULL, `override` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The date, date_type and date_semantic columns are all NOT NULL text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_date` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, `date` TEXT NOT NULL, `date_type` TEXT NOT NULL, `date_semantic` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_header` (`sectionLayoutId` INTEGER NOT NULL, `text` TEXT NOT NULL, `level` TEXT NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_section_entity_node` (`sectionLayoutId` INTEGER NOT NULL, `tags` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`sectionLayoutId`), FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Contributors have their own AUTOINCREMENT id, so one article can have many of them.
        // AUTOINCREMENT also keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, `image` TEXT, `url` TEXT, `referenceType` TEXT, `referenceId` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_contributor_articleId` ON `article_contributor` (`articleId`)");
        // Composite key (articleId, id): the same container id can appear under different
        // articles, but only once within any one article.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_container` (`articleId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, PRIMARY KEY(`articleId`, `id`), FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_container_articleId` ON `article_container` (`articleId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `identifier` TEXT, `type` TEXT, `title` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_taxonomy_articleId` ON `article_taxonomy` (`articleId`)");
        // A crop always belongs to an article and may also belong to a section. When
        // sectionLayoutId is NULL, only the article cascade applies; otherwise deleting either
        // parent removes the crop.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `type` TEXT NOT NULL, `sectionLayoutId` INTEGER, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_crop_articleId` ON `article_crop` (`articleId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_crop_sectionLayoutId` ON `article_crop` (`sectionLayoutId`)");
        // Many spans can hang off one section through sectionLayoutId. start, length, style and
        // url are all NOT NULL, and the spans cascade away with their section.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_sections_text_span` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sectionLayoutId` INTEGER NOT NULL, `start` INTEGER NOT NULL, `length` INTEGER NOT NULL, `style` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`sectionLayoutId`) REFERENCES `article_section_layout`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_sections_text_span_sectionLayoutId` ON `article_sections_text_span` (`sectionLayoutId`)");
        // identifier is NOT NULL, while name is optional; rows go with their article by cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`articleId`) REFERENCES `article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_content_package_articleId` ON `article_content_package` (`articleId`)");
        // This table's id is both its primary key and a foreign key to a webview section's
        // sectionLayoutId. So each webview section has at most one html row here, and at most one
        // row in the url table below. Each such row is removed when its webview row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_webview_html` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_webview_url` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `article_section_entity_webview`(`sectionLayoutId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // room_master_table holds the identity hash that Room compares on every open, to notice a
        // file built from a different schema definition.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the identity hash passed to RoomOpenHelper below.
        // INSERT OR REPLACE keeps exactly one row under this fixed id, even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3e0d0dbb04ee12beec8e1fc3e3b9cd0')");
      }

      // Used when the schema is rebuilt without a migration path. It drops all 28 tables, and
      // their indices go with them; only then is each registered callback told of the destructive
      // migration.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_layout`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_quote`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_summary`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_media_credit`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_credit`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_gallery`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_photo`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_video`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_audio`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_image`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_photo`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_lead_video`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_separator`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_webview`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_body`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_byline`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_date`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_header`");
        db.execSQL("DROP TABLE IF EXISTS `article_section_entity_node`");
        db.execSQL("DROP TABLE IF EXISTS `article_contributor`");
        db.execSQL("DROP TABLE IF EXISTS `article_container`");
        db.execSQL("DROP TABLE IF EXISTS `article_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `article_crop`");
        db.execSQL("DROP TABLE IF EXISTS `article_sections_text_span`");
        db.execSQL("DROP TABLE IF EXISTS `article_content_package`");
        db.execSQL("DROP TABLE IF EXISTS `article_webview_html`");
        db.execSQL("DROP TABLE IF EXISTS `article_webview_url`");
        // mCallbacks is null when no callbacks were added while building the database. The indexed
        // loop visits the callbacks in the order they were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables, and only for a newly created file, so each callback can act on
      // the empty schema.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The connection is stored first, so the base class already holds it while the steps below
        // run.
        mDatabase = db;
        // SQLite leaves foreign key enforcement off by default for each connection. Without this
        // line the ON DELETE CASCADE rules would not fire, and deleting an article would leave its
        // sections and side rows behind.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state that the observers created through createInvalidationTracker
        // rely on, using this connection.
        internalInitInvalidationTracker(db);
        // Registered callbacks see the connection only after foreign keys and change tracking are
        // in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing runs after a migration; the resulting schema is checked by onValidateSchema
      // instead.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Before migrations run, the triggers Room uses to keep FTS tables in sync are dropped, so
      // that migration statements do not fire them.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each of the 28 tables on disk with the expected columns, foreign keys and
      // indices, in the same order as createAllTables, and stops at the first difference. A false
      // result carries a message that names the table and its entity class and prints both
      // descriptions, so Room can reject the file with a clear report.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Column(name, type, notNull, primaryKeyPosition, default, source): position 1 marks the
        // single key column and 0 a column outside the key. The size hint 17 is the number of
        // columns in `article`.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(17);
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the SQL text 'UNGATED' with its quotes, as SQLite reports it.
        // Changing the DEFAULT in createAllTables without changing it here, or dropping the
        // quotes, makes validation fail.
        _columnsArticle.put("access", new TableInfo.Column("access", "TEXT", true, 0, "'UNGATED'", TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("shareTitle", new TableInfo.Column("shareTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_imageTokenRequired", new TableInfo.Column("thumbnail_imageTokenRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `article` declares no foreign keys and no indices of its own, so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        // Reads the live table's shape from the open database, to compare with the expected shape
        // built above.
        final TableInfo _existingArticle = TableInfo.read(db, "article");
        // TableInfo equality compares the name, columns, foreign keys and indices. For example, a
        // NOT NULL flag on canonicalUrl in the file would make the two unequal and fail here.
        if (! _infoArticle.equals(_existingArticle)) {
          // The message starts with the table name and the entity class in parentheses, then lists
          // the expected and the found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "article(com.evtetec.model.article.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionLayout = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionLayout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionLayout.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionLayout = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey(target table, onDelete, onUpdate, local columns, target columns). The
        // self-reference has NO ACTION on delete and the article reference has CASCADE, matching
        // the DDL.
        _foreignKeysArticleSectionLayout.add(new TableInfo.ForeignKey("article_section_layout", "NO ACTION", "NO ACTION", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        _foreignKeysArticleSectionLayout.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionLayout = new HashSet<TableInfo.Index>(3);
        // The unique flag and the ascending order of all three columns must match the index in
        // createAllTables. The same columns in a different order count as a different index.
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_articleId_position_parentSectionId", true, Arrays.asList("articleId", "position", "parentSectionId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesArticleSectionLayout.add(new TableInfo.Index("index_article_section_layout_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionLayout = new TableInfo("article_section_layout", _columnsArticleSectionLayout, _foreignKeysArticleSectionLayout, _indicesArticleSectionLayout);
        final TableInfo _existingArticleSectionLayout = TableInfo.read(db, "article_section_layout");
        if (! _infoArticleSectionLayout.equals(_existingArticleSectionLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_layout(com.evtetec.model.article.persistence.ArticleSectionLayout).\n"
                  + " Expected:\n" + _infoArticleSectionLayout + "\n"
                  + " Found:\n" + _existingArticleSectionLayout);
        }
        // The entity tables from here on share one shape: sectionLayoutId as key position 1, a
        // cascading foreign key to article_section_layout, and no extra indices.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityQuote = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionEntityQuote.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("attribution", new TableInfo.Column("attribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityQuote.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityQuote = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE on delete and NO ACTION on update, as in the DDL. A different action on either
        // side fails the check.
        _foreignKeysArticleSectionEntityQuote.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityQuote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityQuote = new TableInfo("article_section_entity_quote", _columnsArticleSectionEntityQuote, _foreignKeysArticleSectionEntityQuote, _indicesArticleSectionEntityQuote);
        final TableInfo _existingArticleSectionEntityQuote = TableInfo.read(db, "article_section_entity_quote");
        if (! _infoArticleSectionEntityQuote.equals(_existingArticleSectionEntityQuote)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_quote(com.evtetec.model.article.persistence.ArticleSectionEntity.Quote).\n"
                  + " Expected:\n" + _infoArticleSectionEntityQuote + "\n"
                  + " Found:\n" + _existingArticleSectionEntityQuote);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntitySummary = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntitySummary.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySummary.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntitySummary = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntitySummary.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntitySummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntitySummary = new TableInfo("article_section_entity_summary", _columnsArticleSectionEntitySummary, _foreignKeysArticleSectionEntitySummary, _indicesArticleSectionEntitySummary);
        final TableInfo _existingArticleSectionEntitySummary = TableInfo.read(db, "article_section_entity_summary");
        if (! _infoArticleSectionEntitySummary.equals(_existingArticleSectionEntitySummary)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_summary(com.evtetec.model.article.persistence.ArticleSectionEntity.Summary).\n"
                  + " Expected:\n" + _infoArticleSectionEntitySummary + "\n"
                  + " Found:\n" + _existingArticleSectionEntitySummary);
        }
        // Eight columns are expected, including the NOT NULL integers videoCredit and leadCredit.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityMediaCredit = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionEntityMediaCredit.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("contributors", new TableInfo.Column("contributors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("videoCredit", new TableInfo.Column("videoCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("leadCredit", new TableInfo.Column("leadCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityMediaCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityMediaCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityMediaCredit.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityMediaCredit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityMediaCredit = new TableInfo("article_section_entity_media_credit", _columnsArticleSectionEntityMediaCredit, _foreignKeysArticleSectionEntityMediaCredit, _indicesArticleSectionEntityMediaCredit);
        final TableInfo _existingArticleSectionEntityMediaCredit = TableInfo.read(db, "article_section_entity_media_credit");
        if (! _infoArticleSectionEntityMediaCredit.equals(_existingArticleSectionEntityMediaCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_media_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.MediaCredit).\n"
                  + " Expected:\n" + _infoArticleSectionEntityMediaCredit + "\n"
                  + " Found:\n" + _existingArticleSectionEntityMediaCredit);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityCredit = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityCredit.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityCredit.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityCredit = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityCredit.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityCredit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityCredit = new TableInfo("article_section_entity_credit", _columnsArticleSectionEntityCredit, _foreignKeysArticleSectionEntityCredit, _indicesArticleSectionEntityCredit);
        final TableInfo _existingArticleSectionEntityCredit = TableInfo.read(db, "article_section_entity_credit");
        if (! _infoArticleSectionEntityCredit.equals(_existingArticleSectionEntityCredit)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_credit(com.evtetec.model.article.persistence.ArticleSectionEntity.Credit).\n"
                  + " Expected:\n" + _infoArticleSectionEntityCredit + "\n"
                  + " Found:\n" + _existingArticleSectionEntityCredit);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityGallery = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityGallery.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("gallery", new TableInfo.Column("gallery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityGallery.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityGallery = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityGallery.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityGallery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityGallery = new TableInfo("article_section_entity_gallery", _columnsArticleSectionEntityGallery, _foreignKeysArticleSectionEntityGallery, _indicesArticleSectionEntityGallery);
        final TableInfo _existingArticleSectionEntityGallery = TableInfo.read(db, "article_section_entity_gallery");
        if (! _infoArticleSectionEntityGallery.equals(_existingArticleSectionEntityGallery)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_gallery(com.evtetec.model.article.persistence.ArticleSectionEntity.Gallery).\n"
                  + " Expected:\n" + _infoArticleSectionEntityGallery + "\n"
                  + " Found:\n" + _existingArticleSectionEntityGallery);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityPhoto = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityPhoto.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityPhoto.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityPhoto = new TableInfo("article_section_entity_photo", _columnsArticleSectionEntityPhoto, _foreignKeysArticleSectionEntityPhoto, _indicesArticleSectionEntityPhoto);
        final TableInfo _existingArticleSectionEntityPhoto = TableInfo.read(db, "article_section_entity_photo");
        if (! _infoArticleSectionEntityPhoto.equals(_existingArticleSectionEntityPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.Photo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityVideo.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityVideo.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityVideo = new TableInfo("article_section_entity_video", _columnsArticleSectionEntityVideo, _foreignKeysArticleSectionEntityVideo, _indicesArticleSectionEntityVideo);
        final TableInfo _existingArticleSectionEntityVideo = TableInfo.read(db, "article_section_entity_video");
        if (! _infoArticleSectionEntityVideo.equals(_existingArticleSectionEntityVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_video(com.evtetec.model.article.persistence.ArticleSectionEntity.Video).\n"
                  + " Expected:\n" + _infoArticleSectionEntityVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityAudio = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityAudio.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityAudio.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityAudio = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityAudio.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityAudio = new TableInfo("article_section_entity_audio", _columnsArticleSectionEntityAudio, _foreignKeysArticleSectionEntityAudio, _indicesArticleSectionEntityAudio);
        final TableInfo _existingArticleSectionEntityAudio = TableInfo.read(db, "article_section_entity_audio");
        if (! _infoArticleSectionEntityAudio.equals(_existingArticleSectionEntityAudio)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_audio(com.evtetec.model.article.persistence.ArticleSectionEntity.Audio).\n"
                  + " Expected:\n" + _infoArticleSectionEntityAudio + "\n"
                  + " Found:\n" + _existingArticleSectionEntityAudio);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityImage = new HashMap<String, TableInfo.Column>(9);
        _columnsArticleSectionEntityImage.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // imageTokenRequired is expected to be NOT NULL (true), while url, placeholder, credit and
        // ratio are expected to be nullable.
        _columnsArticleSectionEntityImage.put("imageTokenRequired", new TableInfo.Column("imageTokenRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("credit", new TableInfo.Column("credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityImage.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityImage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityImage.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityImage = new TableInfo("article_section_entity_image", _columnsArticleSectionEntityImage, _foreignKeysArticleSectionEntityImage, _indicesArticleSectionEntityImage);
        final TableInfo _existingArticleSectionEntityImage = TableInfo.read(db, "article_section_entity_image");
        if (! _infoArticleSectionEntityImage.equals(_existingArticleSectionEntityImage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_image(com.evtetec.model.article.persistence.ArticleSectionEntity.Image).\n"
                  + " Expected:\n" + _infoArticleSectionEntityImage + "\n"
                  + " Found:\n" + _existingArticleSectionEntityImage);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityLeadPhoto.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadPhoto.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadPhoto = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadPhoto.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityLeadPhoto = new TableInfo("article_section_entity_lead_photo", _columnsArticleSectionEntityLeadPhoto, _foreignKeysArticleSectionEntityLeadPhoto, _indicesArticleSectionEntityLeadPhoto);
        final TableInfo _existingArticleSectionEntityLeadPhoto = TableInfo.read(db, "article_section_entity_lead_photo");
        if (! _infoArticleSectionEntityLeadPhoto.equals(_existingArticleSectionEntityLeadPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_photo(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadPhoto).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadPhoto + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadPhoto);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityLeadVideo = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityLeadVideo.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("video", new TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityLeadVideo.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityLeadVideo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityLeadVideo.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityLeadVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityLeadVideo = new TableInfo("article_section_entity_lead_video", _columnsArticleSectionEntityLeadVideo, _foreignKeysArticleSectionEntityLeadVideo, _indicesArticleSectionEntityLeadVideo);
        final TableInfo _existingArticleSectionEntityLeadVideo = TableInfo.read(db, "article_section_entity_lead_video");
        if (! _infoArticleSectionEntityLeadVideo.equals(_existingArticleSectionEntityLeadVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_lead_video(com.evtetec.model.article.persistence.ArticleSectionEntity.LeadVideo).\n"
                  + " Expected:\n" + _infoArticleSectionEntityLeadVideo + "\n"
                  + " Found:\n" + _existingArticleSectionEntityLeadVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntitySeparator = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleSectionEntitySeparator.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySeparator.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntitySeparator.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntitySeparator = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntitySeparator.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntitySeparator = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntitySeparator = new TableInfo("article_section_entity_separator", _columnsArticleSectionEntitySeparator, _foreignKeysArticleSectionEntitySeparator, _indicesArticleSectionEntitySeparator);
        final TableInfo _existingArticleSectionEntitySeparator = TableInfo.read(db, "article_section_entity_separator");
        if (! _infoArticleSectionEntitySeparator.equals(_existingArticleSectionEntitySeparator)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_separator(com.evtetec.model.article.persistence.ArticleSectionEntity.Separator).\n"
                  + " Expected:\n" + _infoArticleSectionEntitySeparator + "\n"
                  + " Found:\n" + _existingArticleSectionEntitySeparator);
        }
        // Expected with ratio and size nullable and every other column NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityWebview = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleSectionEntityWebview.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityWebview.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityWebview = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityWebview.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityWebview = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityWebview = new TableInfo("article_section_entity_webview", _columnsArticleSectionEntityWebview, _foreignKeysArticleSectionEntityWebview, _indicesArticleSectionEntityWebview);
        final TableInfo _existingArticleSectionEntityWebview = TableInfo.read(db, "article_section_entity_webview");
        if (! _infoArticleSectionEntityWebview.equals(_existingArticleSectionEntityWebview)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_webview(com.evtetec.model.article.persistence.ArticleSectionEntity.WebView).\n"
                  + " Expected:\n" + _infoArticleSectionEntityWebview + "\n"
                  + " Found:\n" + _existingArticleSectionEntityWebview);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityBody = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleSectionEntityBody.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityBody.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityBody = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityBody.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityBody = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityBody = new TableInfo("article_section_entity_body", _columnsArticleSectionEntityBody, _foreignKeysArticleSectionEntityBody, _indicesArticleSectionEntityBody);
        final TableInfo _existingArticleSectionEntityBody = TableInfo.read(db, "article_section_entity_body");
        if (! _infoArticleSectionEntityBody.equals(_existingArticleSectionEntityBody)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_body(com.evtetec.model.article.persistence.ArticleSectionEntity.Body).\n"
                  + " Expected:\n" + _infoArticleSectionEntityBody + "\n"
                  + " Found:\n" + _existingArticleSectionEntityBody);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityByline = new HashMap<String, TableInfo.Column>(7);
        _columnsArticleSectionEntityByline.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("contributions", new TableInfo.Column("contributions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("override", new TableInfo.Column("override", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityByline.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityByline = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityByline.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityByline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityByline = new TableInfo("article_section_entity_byline", _columnsArticleSectionEntityByline, _foreignKeysArticleSectionEntityByline, _indicesArticleSectionEntityByline);
        final TableInfo _existingArticleSectionEntityByline = TableInfo.read(db, "article_section_entity_byline");
        if (! _infoArticleSectionEntityByline.equals(_existingArticleSectionEntityByline)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_byline(com.evtetec.model.article.persistence.ArticleSectionEntity.Byline).\n"
                  + " Expected:\n" + _infoArticleSectionEntityByline + "\n"
                  + " Found:\n" + _existingArticleSectionEntityByline);
        }
        // date, date_type and date_semantic are all expected to be NOT NULL text.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityDate = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionEntityDate.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date_type", new TableInfo.Column("date_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityDate.put("date_semantic", new TableInfo.Column("date_semantic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityDate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityDate.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityDate = new TableInfo("article_section_entity_date", _columnsArticleSectionEntityDate, _foreignKeysArticleSectionEntityDate, _indicesArticleSectionEntityDate);
        final TableInfo _existingArticleSectionEntityDate = TableInfo.read(db, "article_section_entity_date");
        if (! _infoArticleSectionEntityDate.equals(_existingArticleSectionEntityDate)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_date(com.evtetec.model.article.persistence.ArticleSectionEntity.Date).\n"
                  + " Expected:\n" + _infoArticleSectionEntityDate + "\n"
                  + " Found:\n" + _existingArticleSectionEntityDate);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityHeader = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleSectionEntityHeader.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityHeader.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityHeader = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityHeader.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityHeader = new TableInfo("article_section_entity_header", _columnsArticleSectionEntityHeader, _foreignKeysArticleSectionEntityHeader, _indicesArticleSectionEntityHeader);
        final TableInfo _existingArticleSectionEntityHeader = TableInfo.read(db, "article_section_entity_header");
        if (! _infoArticleSectionEntityHeader.equals(_existingArticleSectionEntityHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_header(com.evtetec.model.article.persistence.ArticleSectionEntity.Header).\n"
                  + " Expected:\n" + _infoArticleSectionEntityHeader + "\n"
                  + " Found:\n" + _existingArticleSectionEntityHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleSectionEntityNode = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleSectionEntityNode.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityNode.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionEntityNode.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionEntityNode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionEntityNode.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionEntityNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleSectionEntityNode = new TableInfo("article_section_entity_node", _columnsArticleSectionEntityNode, _foreignKeysArticleSectionEntityNode, _indicesArticleSectionEntityNode);
        final TableInfo _existingArticleSectionEntityNode = TableInfo.read(db, "article_section_entity_node");
        if (! _infoArticleSectionEntityNode.equals(_existingArticleSectionEntityNode)) {
          return new RoomOpenHelper.ValidationResult(false, "article_section_entity_node(com.evtetec.model.article.persistence.ArticleSectionEntity.Node).\n"
                  + " Expected:\n" + _infoArticleSectionEntityNode + "\n"
                  + " Found:\n" + _existingArticleSectionEntityNode);
        }
        // From here on the tables have their own integer or composite keys, and an index on
        // articleId that must match the DDL.
        final HashMap<String, TableInfo.Column> _columnsArticleContributor = new HashMap<String, TableInfo.Column>(9);
        _columnsArticleContributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContributor.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContributor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContributor.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContributor = new HashSet<TableInfo.Index>(1);
        _indicesArticleContributor.add(new TableInfo.Index("index_article_contributor_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContributor = new TableInfo("article_contributor", _columnsArticleContributor, _foreignKeysArticleContributor, _indicesArticleContributor);
        final TableInfo _existingArticleContributor = TableInfo.read(db, "article_contributor");
        if (! _infoArticleContributor.equals(_existingArticleContributor)) {
          return new RoomOpenHelper.ValidationResult(false, "article_contributor(com.evtetec.model.article.persistence.ArticleContributor).\n"
                  + " Expected:\n" + _infoArticleContributor + "\n"
                  + " Found:\n" + _existingArticleContributor);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleContainer = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 and 2 give the order of the composite key (articleId, id). Swapping them
        // would fail validation even with the same columns.
        _columnsArticleContainer.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContainer.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContainer = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContainer.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContainer = new HashSet<TableInfo.Index>(1);
        _indicesArticleContainer.add(new TableInfo.Index("index_article_container_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContainer = new TableInfo("article_container", _columnsArticleContainer, _foreignKeysArticleContainer, _indicesArticleContainer);
        final TableInfo _existingArticleContainer = TableInfo.read(db, "article_container");
        if (! _infoArticleContainer.equals(_existingArticleContainer)) {
          return new RoomOpenHelper.ValidationResult(false, "article_container(com.evtetec.model.article.persistence.ArticleContainer).\n"
                  + " Expected:\n" + _infoArticleContainer + "\n"
                  + " Found:\n" + _existingArticleContainer);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleTaxonomy = new HashMap<String, TableInfo.Column>(5);
        _columnsArticleTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleTaxonomy.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleTaxonomy.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleTaxonomy = new HashSet<TableInfo.Index>(1);
        _indicesArticleTaxonomy.add(new TableInfo.Index("index_article_taxonomy_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleTaxonomy = new TableInfo("article_taxonomy", _columnsArticleTaxonomy, _foreignKeysArticleTaxonomy, _indicesArticleTaxonomy);
        final TableInfo _existingArticleTaxonomy = TableInfo.read(db, "article_taxonomy");
        if (! _infoArticleTaxonomy.equals(_existingArticleTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "article_taxonomy(com.evtetec.model.article.persistence.ArticleTaxonomy).\n"
                  + " Expected:\n" + _infoArticleTaxonomy + "\n"
                  + " Found:\n" + _existingArticleTaxonomy);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleCrop = new HashMap<String, TableInfo.Column>(8);
        _columnsArticleCrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // sectionLayoutId is expected to be nullable here, unlike in the section entity tables
        // where it is the key.
        _columnsArticleCrop.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleCrop.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleCrop = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysArticleCrop.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        // Two cascading keys, one for each parent, and one index for each of the two columns.
        _foreignKeysArticleCrop.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleCrop = new HashSet<TableInfo.Index>(2);
        _indicesArticleCrop.add(new TableInfo.Index("index_article_crop_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        _indicesArticleCrop.add(new TableInfo.Index("index_article_crop_sectionLayoutId", false, Arrays.asList("sectionLayoutId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleCrop = new TableInfo("article_crop", _columnsArticleCrop, _foreignKeysArticleCrop, _indicesArticleCrop);
        final TableInfo _existingArticleCrop = TableInfo.read(db, "article_crop");
        if (! _infoArticleCrop.equals(_existingArticleCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "article_crop(com.evtetec.model.article.persistence.ArticleCrop).\n"
                  + " Expected:\n" + _infoArticleCrop + "\n"
                  + " Found:\n" + _existingArticleCrop);
        }
        // Spans expect a NOT NULL sectionLayoutId, a cascade to the section table and an index on
        // that column.
        final HashMap<String, TableInfo.Column> _columnsArticleSectionsTextSpan = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleSectionsTextSpan.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("sectionLayoutId", new TableInfo.Column("sectionLayoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleSectionsTextSpan.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleSectionsTextSpan = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleSectionsTextSpan.add(new TableInfo.ForeignKey("article_section_layout", "CASCADE", "NO ACTION", Arrays.asList("sectionLayoutId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleSectionsTextSpan = new HashSet<TableInfo.Index>(1);
        _indicesArticleSectionsTextSpan.add(new TableInfo.Index("index_article_sections_text_span_sectionLayoutId", false, Arrays.asList("sectionLayoutId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleSectionsTextSpan = new TableInfo("article_sections_text_span", _columnsArticleSectionsTextSpan, _foreignKeysArticleSectionsTextSpan, _indicesArticleSectionsTextSpan);
        final TableInfo _existingArticleSectionsTextSpan = TableInfo.read(db, "article_sections_text_span");
        if (! _infoArticleSectionsTextSpan.equals(_existingArticleSectionsTextSpan)) {
          return new RoomOpenHelper.ValidationResult(false, "article_sections_text_span(com.evtetec.model.article.persistence.ArticleSectionFormattedTextSpan).\n"
                  + " Expected:\n" + _infoArticleSectionsTextSpan + "\n"
                  + " Found:\n" + _existingArticleSectionsTextSpan);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleContentPackage = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleContentPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleContentPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleContentPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleContentPackage.add(new TableInfo.ForeignKey("article", "CASCADE", "NO ACTION", Arrays.asList("articleId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesArticleContentPackage = new HashSet<TableInfo.Index>(1);
        _indicesArticleContentPackage.add(new TableInfo.Index("index_article_content_package_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleContentPackage = new TableInfo("article_content_package", _columnsArticleContentPackage, _foreignKeysArticleContentPackage, _indicesArticleContentPackage);
        final TableInfo _existingArticleContentPackage = TableInfo.read(db, "article_content_package");
        if (! _infoArticleContentPackage.equals(_existingArticleContentPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "article_content_package(com.evtetec.model.article.persistence.ArticleContentPackage).\n"
                  + " Expected:\n" + _infoArticleContentPackage + "\n"
                  + " Found:\n" + _existingArticleContentPackage);
        }
        // The two web content tables reference article_section_entity_webview by its
        // sectionLayoutId, not article_section_layout directly.
        final HashMap<String, TableInfo.Column> _columnsArticleWebviewHtml = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleWebviewHtml.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewHtml.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewHtml.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleWebviewHtml = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleWebviewHtml.add(new TableInfo.ForeignKey("article_section_entity_webview", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("sectionLayoutId")));
        final HashSet<TableInfo.Index> _indicesArticleWebviewHtml = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleWebviewHtml = new TableInfo("article_webview_html", _columnsArticleWebviewHtml, _foreignKeysArticleWebviewHtml, _indicesArticleWebviewHtml);
        final TableInfo _existingArticleWebviewHtml = TableInfo.read(db, "article_webview_html");
        if (! _infoArticleWebviewHtml.equals(_existingArticleWebviewHtml)) {
          return new RoomOpenHelper.ValidationResult(false, "article_webview_html(com.evtetec.model.article.persistence.ArticleWebViewContentHtml).\n"
                  + " Expected:\n" + _infoArticleWebviewHtml + "\n"
                  + " Found:\n" + _existingArticleWebviewHtml);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleWebviewUrl = new HashMap<String, TableInfo.Column>(2);
        _columnsArticleWebviewUrl.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleWebviewUrl.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleWebviewUrl = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleWebviewUrl.add(new TableInfo.ForeignKey("article_section_entity_webview", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("sectionLayoutId")));
        final HashSet<TableInfo.Index> _indicesArticleWebviewUrl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleWebviewUrl = new TableInfo("article_webview_url", _columnsArticleWebviewUrl, _foreignKeysArticleWebviewUrl, _indicesArticleWebviewUrl);
        final TableInfo _existingArticleWebviewUrl = TableInfo.read(db, "article_webview_url");
        if (! _infoArticleWebviewUrl.equals(_existingArticleWebviewUrl)) {
          return new RoomOpenHelper.ValidationResult(false, "article_webview_url(com.evtetec.model.article.persistence.ArticleWebViewContentUrl).\n"
                  + " Expected:\n" + _infoArticleWebviewUrl + "\n"
                  + " Found:\n" + _existingArticleWebviewUrl);
        }
        // Reached only when all 28 tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3e0d0dbb04ee12beec8e1fc3e3b9cd0", "049e2de4ba3188503eded72372243656");
    // The context and file name come from the configuration Room built; a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration chooses the SQLite implementation. The delegate's create,
    // upgrade and open callbacks run once a database is first requested from the returned helper.
    final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  // Returns new instances of five migration classes on each call. The map of specs passed in is
  // not read, since none of these migrations is looked up in it.
  @Override
  public List<Migration> getAutoMigrations(
      final java.util.Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new ArticleMigration3To4(), new ArticleMigration4To5(), new ArticleMigration5To6(), new ArticleMigration8To9(), new ArticleMigration9To10());
  }

  // Returns an empty set, so no automatic migration spec has to be supplied when the database is
  // built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Maps the DAO class to the converter classes its implementation needs, so Room can check that
  // each one was supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoDependencies = new HashMap<Class<?>, List<Class<?>>>();
    // The converter list comes from ArticleDaoImpl itself, so the two stay in step.
    _daoDependencies.put(ArticleDao.class, ArticleDaoImpl.getRequiredConverters());
    return _daoDependencies;
  }
}
