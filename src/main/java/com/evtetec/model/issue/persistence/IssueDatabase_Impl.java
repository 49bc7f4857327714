/*
 * Defines the SQLite schema for issues, their article digests and print pages, and gives Room the
 * hooks it needs to open, create, check, clear and observe that database. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create every table, drop them on destructive migration,
 * turn on foreign keys when a connection opens, and check that the stored schema matches the one
 * expected here. createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker each describe the same eleven tables, so a table or column change must
 * be made in all of them. The two DAO accessors build their DAO once per database object and share
 * it across threads.
 */
package com.evtetec.model.issue.persistence;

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
 * The concrete database Room builds for IssueDatabase. It owns the open helper and the two lazily
 * created DAOs; the other members are framework callbacks that application code does not call
 * directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IssueDatabase_Impl extends IssueDatabase {
  // Cached DAO, null until issueDao() first runs. It is volatile so that a thread seeing a
  // non-null reference also sees a fully built object, which the unlocked fast path in issueDao()
  // relies on.
  private volatile IssueDao _issueDao;

  // The same kind of lazily filled cache, for the DAO returned by issueArticleDigestDao(), guarded
  // in the same way.
  private volatile PrintIssueDao2 _printIssueDao;

  // Builds the SQLite open helper for this database. A RoomOpenHelper callback that carries all
  // the schema logic below is attached to a configuration holding the builder's context and file
  // name, and the builder's factory creates the helper from it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument is the schema version. When a file's stored version is lower,
    // RoomOpenHelper runs migrations up to it, or drops and recreates if destructive fallback is
    // allowed, then calls onValidateSchema. The two strings passed after the delegate are the
    // identity values it compares with room_master_table on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs only for a brand-new database file and builds every table and index at the current
      // version. Each statement uses IF NOT EXISTS, so objects that already exist do not make it
      // fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The issue row is keyed by its text id. access is NOT NULL with a default of 'UNGATED',
        // so an INSERT that omits that column stores the default instead of failing. The default
        // literal must stay identical to the one checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `publicationNumber` TEXT, `seriesId` TEXT, `description` TEXT NOT NULL, `pageCount` INTEGER NOT NULL, `cover_date_month` INTEGER, `cover_date_year` INTEGER, `cover_id` TEXT, `cover_type` TEXT, `cover_thumbnail_url` TEXT, `cover_thumbnail_placeholder` TEXT, `cover_thumbnail_imageTokenRequired` INTEGER, `cover_thumbnail_credit` TEXT, `cover_thumbnail_ratio` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_imageTokenRequired` INTEGER, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, `access` TEXT NOT NULL DEFAULT 'UNGATED', `shareTitle` TEXT, PRIMARY KEY(`id`))");
        // Article rows get an AUTOINCREMENT integer id, so SQLite never reuses an id even after
        // deletes. They belong to an issue through issueId, and deleting the issue deletes its
        // articles through ON DELETE CASCADE, once foreign keys are enabled in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article` (`issueId` TEXT NOT NULL, `position` INTEGER NOT NULL, `type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT, `thumbnail_url` TEXT, `thumbnail_placeholder` TEXT, `thumbnail_imageTokenRequired` INTEGER NOT NULL, `thumbnail_credit` TEXT, `thumbnail_ratio` TEXT, `actions_tap_action` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This is a non-unique composite index. SQLite can use any leftmost prefix of it: issueId
        // alone, issueId plus position, or all three columns. It also serves the cascade lookup
        // from issue.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_issueId_position_type` ON `issue_article` (`issueId`, `position`, `type`)");
        // print_issue holds only an id and acts as the root that page rows reference. Deleting one
        // print issue removes its pages, their panels and the panels' actions through three levels
        // of cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Pages are keyed by their own text id and tied to a print_issue by issueId. Here
        // image_imageTokenRequired is NOT NULL, while the size_ columns and the other image_
        // columns may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page` (`id` TEXT NOT NULL, `issueId` TEXT NOT NULL, `pageNumber` INTEGER NOT NULL, `size_width` INTEGER, `size_height` INTEGER, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `print_issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index on the foreign-key column lets the cascade from print_issue, and per-issue
        // page queries, find pages without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_issueId` ON `print_issue_page` (`issueId`)");
        // The panel key is a plain INTEGER PRIMARY KEY with no AUTOINCREMENT, so inserting an id
        // that already exists conflicts with the stored row. `order` is quoted because it is an
        // SQL keyword, and any hand-written query on it needs the same backticks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page_panel` (`id` INTEGER NOT NULL, `pageId` TEXT NOT NULL, `order` INTEGER NOT NULL, `panel_id` INTEGER NOT NULL, `panel_masking` TEXT NOT NULL, `panel_rectangle_size_width` INTEGER, `panel_rectangle_size_height` INTEGER, `panel_rectangle_topLeft_x` INTEGER, `panel_rectangle_topLeft_y` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`pageId`) REFERENCES `print_issue_page`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_pageId` ON `print_issue_page_panel` (`pageId`)");
        // The composite primary key (panelId, order) allows at most one action per order value on
        // each panel. action_transition_duration is the only REAL column in the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_page_panel_action` (`panelId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `action_action_invocation` TEXT NOT NULL, `action_action_action` TEXT NOT NULL, `action_action_direction` TEXT NOT NULL, `action_transition_type` TEXT NOT NULL, `action_transition_duration` REAL NOT NULL, PRIMARY KEY(`panelId`, `order`), FOREIGN KEY(`panelId`) REFERENCES `print_issue_page_panel`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This panelId index is part of the expected schema. onValidateSchema checks for it by
        // name, so removing it only here makes validation fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_page_panel_action_panelId` ON `print_issue_page_panel_action` (`panelId`)");
        // Contributors cascade from issue_article through issueArticleDigestId, not from issue.
        // issueId is stored alongside but has no foreign key, so SQLite does not check it against
        // the issue table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article_contributor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueArticleDigestId` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `contribution` TEXT NOT NULL, `name` TEXT NOT NULL, `affiliation` TEXT, `image` TEXT, `url` TEXT, `referenceType` TEXT, `referenceId` TEXT, FOREIGN KEY(`issueArticleDigestId`) REFERENCES `issue_article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index starts with the foreign-key column, so it serves both the cascade from
        // issue_article and queries that filter on both columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_contributor_issueArticleDigestId_issueId` ON `issue_article_contributor` (`issueArticleDigestId`, `issueId`)");
        // Article crops follow the same pattern as contributors: they cascade from issue_article,
        // and issueId is stored without a check. url and aspectRatio are required, while width and
        // height may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_article_crops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueArticleDigestId` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`issueArticleDigestId`) REFERENCES `issue_article`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_article_crops_issueArticleDigestId_issueId` ON `issue_article_crops` (`issueArticleDigestId`, `issueId`)");
        // Issue-level crops reference issue directly and disappear with it. No index is created
        // for this table, and onValidateSchema expects none.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_crop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `type` TEXT NOT NULL, `aspectRatio` TEXT NOT NULL, `url` TEXT NOT NULL, `width` INTEGER, `height` INTEGER, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Taxonomy entries cascade from issue; identifier, type and title are all nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `identifier` TEXT, `type` TEXT, `title` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_taxonomy_issueId` ON `issue_taxonomy` (`issueId`)");
        // Content packages cascade from issue; identifier is required and name is optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `issue_content_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `issueId` TEXT NOT NULL, `identifier` TEXT NOT NULL, `name` TEXT, FOREIGN KEY(`issueId`) REFERENCES `issue`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_content_package_issueId` ON `issue_content_package` (`issueId`)");
        // room_master_table holds the identity value that RoomOpenHelper reads on later opens to
        // confirm the file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 keeps exactly one row and overwrites any earlier
        // value. The text must equal the first string passed to RoomOpenHelper below; if they
        // differ, Room refuses to open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '153e3e422add404a03d2c984bd9933ed')");
      }

      // Used for destructive migration. It removes every entity table so that createAllTables can
      // rebuild them empty, then notifies each registered callback. All rows in these tables are
      // lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `issue`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page_panel`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_page_panel_action`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article_contributor`");
        db.execSQL("DROP TABLE IF EXISTS `issue_article_crops`");
        db.execSQL("DROP TABLE IF EXISTS `issue_crop`");
        db.execSQL("DROP TABLE IF EXISTS `issue_taxonomy`");
        db.execSQL("DROP TABLE IF EXISTS `issue_content_package`");
        // mCallbacks is null when the builder registered no callbacks, hence the guard. The size
        // is read once before the loop starts.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, so the callbacks it notifies already see every
      // table.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Hands the connection to the base class first, so that the tracker setup and the
        // callbacks below work against the open database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the InvalidationTracker from createInvalidationTracker on this connection, so
        // it can record which of its listed tables change.
        internalInitInvalidationTracker(db);
        // Registered callbacks run last, once foreign keys and the tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes full-text-search sync triggers, so the
      // migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to run after migrations; the schema check is done separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Called after creation or migration. For each table it builds the expected TableInfo, reads
      // the actual one from the file, and at the first mismatch returns a failed result that names
      // the table and entity class and prints both descriptions. Room turns a failed result into
      // an exception, so the database never opens with a drifted schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map is sized to the 29 columns of issue. Each Column takes the name, SQL type, NOT
        // NULL flag, position in the primary key (0 when not part of it), default value, and a
        // marker saying the column comes from an entity.
        final HashMap<String, TableInfo.Column> _columnsIssue = new HashMap<String, TableInfo.Column>(29);
        // id is the only primary-key column, so its position is 1.
        _columnsIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsIssue.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsIssue.put("publicationNumber", new TableInfo.Column("publicationNumber", "TEXT", false, 0, null, 1));
        _columnsIssue.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, 1));
        _columnsIssue.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsIssue.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0, null, 1));
        _columnsIssue.put("cover_date_month", new TableInfo.Column("cover_date_month", "INTEGER", false, 0, null, 1));
        _columnsIssue.put("cover_date_year", new TableInfo.Column("cover_date_year", "INTEGER", false, 0, null, 1));
        _columnsIssue.put("cover_id", new TableInfo.Column("cover_id", "TEXT", false, 0, null, 1));
        _columnsIssue.put("cover_type", new TableInfo.Column("cover_type", "TEXT", false, 0, null, 1));
        _columnsIssue.put("cover_thumbnail_url", new TableInfo.Column("cover_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsIssue.put("cover_thumbnail_placeholder", new TableInfo.Column("cover_thumbnail_placeholder", "TEXT", false, 0, null, 1));
        _columnsIssue.put("cover_thumbnail_imageTokenRequired", new TableInfo.Column("cover_thumbnail_imageTokenRequired", "INTEGER", false, 0, null, 1));
        _columnsIssue.put("cover_thumbnail_credit", new TableInfo.Column("cover_thumbnail_credit", "TEXT", false, 0, null, 1));
        _columnsIssue.put("cover_thumbnail_ratio", new TableInfo.Column("cover_thumbnail_ratio", "TEXT", false, 0, null, 1));
        _columnsIssue.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsIssue.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, 1));
        _columnsIssue.put("thumbnail_imageTokenRequired", new TableInfo.Column("thumbnail_imageTokenRequired", "INTEGER", false, 0, null, 1));
        _columnsIssue.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, 1));
        _columnsIssue.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, 1));
        _columnsIssue.put("canonicalUrl", new TableInfo.Column("canonicalUrl", "TEXT", false, 0, null, 1));
        _columnsIssue.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0, null, 1));
        _columnsIssue.put("accessibilityCaption", new TableInfo.Column("accessibilityCaption", "TEXT", false, 0, null, 1));
        _columnsIssue.put("flags", new TableInfo.Column("flags", "TEXT", true, 0, null, 1));
        _columnsIssue.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, 1));
        _columnsIssue.put("published", new TableInfo.Column("published", "TEXT", false, 0, null, 1));
        _columnsIssue.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, 1));
        // The expected default is the SQL literal including its quotes, exactly as written in the
        // CREATE TABLE. A migration that adds this column with different default text fails
        // validation.
        _columnsIssue.put("access", new TableInfo.Column("access", "TEXT", true, 0, "'UNGATED'", 1));
        _columnsIssue.put("shareTitle", new TableInfo.Column("shareTitle", "TEXT", false, 0, null, 1));
        // issue references no table and has no indices, so both sets are empty. A foreign key or
        // index that exists in the file but is not listed here still fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssue = new TableInfo("issue", _columnsIssue, _foreignKeysIssue, _indicesIssue);
        // read inspects the table as it actually exists in the file.
        final TableInfo _existingIssue = TableInfo.read(db, "issue");
        // On a mismatch the message shows the expected and found descriptions, so a broken
        // migration can be traced to the exact column, key or index.
        if (!_infoIssue.equals(_existingIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "issue(com.evtetec.model.issue.Issue).\n"
                  + " Expected:\n" + _infoIssue + "\n"
                  + " Found:\n" + _existingIssue);
        }
        // issue_article has 14 columns; its id is INTEGER, matching the AUTOINCREMENT key.
        final HashMap<String, TableInfo.Column> _columnsIssueArticle = new HashMap<String, TableInfo.Column>(14);
        _columnsIssueArticle.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueArticle.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsIssueArticle.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // The integer id is primary-key position 1 even though it is declared fourth in the table.
        _columnsIssueArticle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueArticle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsIssueArticle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsIssueArticle.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 0, null, 1));
        _columnsIssueArticle.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsIssueArticle.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsIssueArticle.put("thumbnail_placeholder", new TableInfo.Column("thumbnail_placeholder", "TEXT", false, 0, null, 1));
        // In this table thumbnail_imageTokenRequired is NOT NULL, unlike the nullable column of
        // the same name on issue, matching its CREATE statement.
        _columnsIssueArticle.put("thumbnail_imageTokenRequired", new TableInfo.Column("thumbnail_imageTokenRequired", "INTEGER", true, 0, null, 1));
        _columnsIssueArticle.put("thumbnail_credit", new TableInfo.Column("thumbnail_credit", "TEXT", false, 0, null, 1));
        _columnsIssueArticle.put("thumbnail_ratio", new TableInfo.Column("thumbnail_ratio", "TEXT", false, 0, null, 1));
        _columnsIssueArticle.put("actions_tap_action", new TableInfo.Column("actions_tap_action", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticle = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes, in order, the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. These must match the clause in
        // createAllTables.
        _foreignKeysIssueArticle.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION",Arrays.asList("issueId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticle = new HashSet<TableInfo.Index>(1);
        // Index takes the name, a uniqueness flag, the columns and their sort orders. The name is
        // compared too, so renaming the index only in SQL breaks validation.
        _indicesIssueArticle.add(new TableInfo.Index("index_issue_article_issueId_position_type", false, Arrays.asList("issueId", "position", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoIssueArticle = new TableInfo("issue_article", _columnsIssueArticle, _foreignKeysIssueArticle, _indicesIssueArticle);
        final TableInfo _existingIssueArticle = TableInfo.read(db, "issue_article");
        if (!_infoIssueArticle.equals(_existingIssueArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article(com.evtetec.model.issue.persistence.IssueArticleDigestDatabaseEntity).\n"
                  + " Expected:\n" + _infoIssueArticle + "\n"
                  + " Found:\n" + _existingIssueArticle);
        }
        // print_issue has a single text key column and no relations of its own.
        final HashMap<String, TableInfo.Column> _columnsPrintIssue = new HashMap<String, TableInfo.Column>(1);
        _columnsPrintIssue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintIssue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintIssue = new TableInfo("print_issue", _columnsPrintIssue, _foreignKeysPrintIssue, _indicesPrintIssue);
        final TableInfo _existingPrintIssue = TableInfo.read(db, "print_issue");
        if (!_infoPrintIssue.equals(_existingPrintIssue)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue(com.evtetec.model.issue.PrintIssue).\n"
                  + " Expected:\n" + _infoPrintIssue + "\n"
                  + " Found:\n" + _existingPrintIssue);
        }
        // Ten columns for pages; only id is in the primary key.
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePage = new HashMap<String, TableInfo.Column>(10);
        _columnsPrintIssuePage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPrintIssuePage.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsPrintIssuePage.put("pageNumber", new TableInfo.Column("pageNumber", "INTEGER", true, 0, null, 1));
        _columnsPrintIssuePage.put("size_width", new TableInfo.Column("size_width", "INTEGER", false, 0, null, 1));
        _columnsPrintIssuePage.put("size_height", new TableInfo.Column("size_height", "INTEGER", false, 0, null, 1));
        _columnsPrintIssuePage.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsPrintIssuePage.put("image_placeholder", new TableInfo.Column("image_placeholder", "TEXT", false, 0, null, 1));
        _columnsPrintIssuePage.put("image_imageTokenRequired", new TableInfo.Column("image_imageTokenRequired", "INTEGER", true, 0, null, 1));
        _columnsPrintIssuePage.put("image_credit", new TableInfo.Column("image_credit", "TEXT", false, 0, null, 1));
        _columnsPrintIssuePage.put("image_ratio", new TableInfo.Column("image_ratio", "TEXT", false, 0, null, 1));
        // Pages reference print_issue, not issue, so the print hierarchy and the issue hierarchy
        // are separate in this schema.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePage.add(new TableInfo.ForeignKey("print_issue", "CASCADE", "NO ACTION",Arrays.asList("issueId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePage = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePage.add(new TableInfo.Index("index_print_issue_page_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePage = new TableInfo("print_issue_page", _columnsPrintIssuePage, _foreignKeysPrintIssuePage, _indicesPrintIssuePage);
        final TableInfo _existingPrintIssuePage = TableInfo.read(db, "print_issue_page");
        if (!_infoPrintIssuePage.equals(_existingPrintIssuePage)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page(com.evtetec.model.issue.PrintIssuePage).\n"
                  + " Expected:\n" + _infoPrintIssuePage + "\n"
                  + " Found:\n" + _existingPrintIssuePage);
        }
        // Nine columns for panels, with the integer id as the primary key.
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePagePanel = new HashMap<String, TableInfo.Column>(9);
        _columnsPrintIssuePagePanel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrintIssuePagePanel.put("pageId", new TableInfo.Column("pageId", "TEXT", true, 0, null, 1));
        // The map key is the bare word order; the backticks appear only in SQL text.
        _columnsPrintIssuePagePanel.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_id", new TableInfo.Column("panel_id", "INTEGER", true, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_masking", new TableInfo.Column("panel_masking", "TEXT", true, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_rectangle_size_width", new TableInfo.Column("panel_rectangle_size_width", "INTEGER", false, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_rectangle_size_height", new TableInfo.Column("panel_rectangle_size_height", "INTEGER", false, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_rectangle_topLeft_x", new TableInfo.Column("panel_rectangle_topLeft_x", "INTEGER", false, 0, null, 1));
        _columnsPrintIssuePagePanel.put("panel_rectangle_topLeft_y", new TableInfo.Column("panel_rectangle_topLeft_y", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePagePanel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePagePanel.add(new TableInfo.ForeignKey("print_issue_page", "CASCADE", "NO ACTION",Arrays.asList("pageId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePagePanel = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePagePanel.add(new TableInfo.Index("index_print_issue_page_panel_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePagePanel = new TableInfo("print_issue_page_panel", _columnsPrintIssuePagePanel, _foreignKeysPrintIssuePagePanel, _indicesPrintIssuePagePanel);
        final TableInfo _existingPrintIssuePagePanel = TableInfo.read(db, "print_issue_page_panel");
        if (!_infoPrintIssuePagePanel.equals(_existingPrintIssuePagePanel)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page_panel(com.evtetec.model.issue.PrintIssuePagePanel).\n"
                  + " Expected:\n" + _infoPrintIssuePagePanel + "\n"
                  + " Found:\n" + _existingPrintIssuePagePanel);
        }
        // Seven columns for panel actions, two of which form the key.
        final HashMap<String, TableInfo.Column> _columnsPrintIssuePagePanelAction = new HashMap<String, TableInfo.Column>(7);
        // panelId and order carry primary-key positions 1 and 2, matching PRIMARY KEY(panelId,
        // order). Swapping the positions would describe a different key and fail validation.
        _columnsPrintIssuePagePanelAction.put("panelId", new TableInfo.Column("panelId", "INTEGER", true, 1, null, 1));
        _columnsPrintIssuePagePanelAction.put("order", new TableInfo.Column("order", "INTEGER", true, 2, null, 1));
        _columnsPrintIssuePagePanelAction.put("action_action_invocation", new TableInfo.Column("action_action_invocation", "TEXT", true, 0, null, 1));
        _columnsPrintIssuePagePanelAction.put("action_action_action", new TableInfo.Column("action_action_action", "TEXT", true, 0, null, 1));
        _columnsPrintIssuePagePanelAction.put("action_action_direction", new TableInfo.Column("action_action_direction", "TEXT", true, 0, null, 1));
        _columnsPrintIssuePagePanelAction.put("action_transition_type", new TableInfo.Column("action_transition_type", "TEXT", true, 0, null, 1));
        // REAL is the type checked for the duration, the same as in the CREATE statement.
        _columnsPrintIssuePagePanelAction.put("action_transition_duration", new TableInfo.Column("action_transition_duration", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssuePagePanelAction = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrintIssuePagePanelAction.add(new TableInfo.ForeignKey("print_issue_page_panel", "CASCADE", "NO ACTION",Arrays.asList("panelId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrintIssuePagePanelAction = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssuePagePanelAction.add(new TableInfo.Index("index_print_issue_page_panel_action_panelId", false, Arrays.asList("panelId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssuePagePanelAction = new TableInfo("print_issue_page_panel_action", _columnsPrintIssuePagePanelAction, _foreignKeysPrintIssuePagePanelAction, _indicesPrintIssuePagePanelAction);
        final TableInfo _existingPrintIssuePagePanelAction = TableInfo.read(db, "print_issue_page_panel_action");
        if (!_infoPrintIssuePagePanelAction.equals(_existingPrintIssuePagePanelAction)) {
          return new RoomOpenHelper.ValidationResult(false, "print_issue_page_panel_action(com.evtetec.model.issue.PrintIssuePagePanelAction).\n"
                  + " Expected:\n" + _infoPrintIssuePagePanelAction + "\n"
                  + " Found:\n" + _existingPrintIssuePagePanelAction);
        }
        // Ten columns for contributors, with an integer id key.
        final HashMap<String, TableInfo.Column> _columnsIssueArticleContributor = new HashMap<String, TableInfo.Column>(10);
        _columnsIssueArticleContributor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueArticleContributor.put("issueArticleDigestId", new TableInfo.Column("issueArticleDigestId", "INTEGER", true, 0, null, 1));
        _columnsIssueArticleContributor.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueArticleContributor.put("contribution", new TableInfo.Column("contribution", "TEXT", true, 0, null, 1));
        _columnsIssueArticleContributor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsIssueArticleContributor.put("affiliation", new TableInfo.Column("affiliation", "TEXT", false, 0, null, 1));
        _columnsIssueArticleContributor.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsIssueArticleContributor.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsIssueArticleContributor.put("referenceType", new TableInfo.Column("referenceType", "TEXT", false, 0, null, 1));
        _columnsIssueArticleContributor.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticleContributor = new HashSet<TableInfo.ForeignKey>(1);
        // The only foreign key goes to issue_article; issueId appears in the index but in no key.
        _foreignKeysIssueArticleContributor.add(new TableInfo.ForeignKey("issue_article", "CASCADE", "NO ACTION",Arrays.asList("issueArticleDigestId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticleContributor = new HashSet<TableInfo.Index>(1);
        _indicesIssueArticleContributor.add(new TableInfo.Index("index_issue_article_contributor_issueArticleDigestId_issueId", false, Arrays.asList("issueArticleDigestId", "issueId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoIssueArticleContributor = new TableInfo("issue_article_contributor", _columnsIssueArticleContributor, _foreignKeysIssueArticleContributor, _indicesIssueArticleContributor);
        final TableInfo _existingIssueArticleContributor = TableInfo.read(db, "issue_article_contributor");
        if (!_infoIssueArticleContributor.equals(_existingIssueArticleContributor)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article_contributor(com.evtetec.model.issue.persistence.IssueArticleContributor).\n"
                  + " Expected:\n" + _infoIssueArticleContributor + "\n"
                  + " Found:\n" + _existingIssueArticleContributor);
        }
        // Seven columns for article crops, with the same key and reference layout as contributors.
        final HashMap<String, TableInfo.Column> _columnsIssueArticleCrops = new HashMap<String, TableInfo.Column>(7);
        _columnsIssueArticleCrops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueArticleCrops.put("issueArticleDigestId", new TableInfo.Column("issueArticleDigestId", "INTEGER", true, 0, null, 1));
        _columnsIssueArticleCrops.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueArticleCrops.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, 1));
        _columnsIssueArticleCrops.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsIssueArticleCrops.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        _columnsIssueArticleCrops.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueArticleCrops = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueArticleCrops.add(new TableInfo.ForeignKey("issue_article", "CASCADE", "NO ACTION",Arrays.asList("issueArticleDigestId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueArticleCrops = new HashSet<TableInfo.Index>(1);
        _indicesIssueArticleCrops.add(new TableInfo.Index("index_issue_article_crops_issueArticleDigestId_issueId", false, Arrays.asList("issueArticleDigestId", "issueId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoIssueArticleCrops = new TableInfo("issue_article_crops", _columnsIssueArticleCrops, _foreignKeysIssueArticleCrops, _indicesIssueArticleCrops);
        final TableInfo _existingIssueArticleCrops = TableInfo.read(db, "issue_article_crops");
        if (!_infoIssueArticleCrops.equals(_existingIssueArticleCrops)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_article_crops(com.evtetec.model.issue.persistence.IssueArticleCrop).\n"
                  + " Expected:\n" + _infoIssueArticleCrops + "\n"
                  + " Found:\n" + _existingIssueArticleCrops);
        }
        // issue_crop has the same seven-column shape as article crops but hangs off issue.
        final HashMap<String, TableInfo.Column> _columnsIssueCrop = new HashMap<String, TableInfo.Column>(7);
        _columnsIssueCrop.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueCrop.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueCrop.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsIssueCrop.put("aspectRatio", new TableInfo.Column("aspectRatio", "TEXT", true, 0, null, 1));
        _columnsIssueCrop.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsIssueCrop.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
        _columnsIssueCrop.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueCrop = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueCrop.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION",Arrays.asList("issueId"),Arrays.asList("id")));
        // The empty index set matches the absence of any CREATE INDEX for issue_crop.
        final HashSet<TableInfo.Index> _indicesIssueCrop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIssueCrop = new TableInfo("issue_crop", _columnsIssueCrop, _foreignKeysIssueCrop, _indicesIssueCrop);
        final TableInfo _existingIssueCrop = TableInfo.read(db, "issue_crop");
        if (!_infoIssueCrop.equals(_existingIssueCrop)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_crop(com.evtetec.model.issue.persistence.IssueCrop).\n"
                  + " Expected:\n" + _infoIssueCrop + "\n"
                  + " Found:\n" + _existingIssueCrop);
        }
        // Five columns for taxonomy rows; only id and issueId are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsIssueTaxonomy = new HashMap<String, TableInfo.Column>(5);
        _columnsIssueTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueTaxonomy.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueTaxonomy.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0, null, 1));
        _columnsIssueTaxonomy.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsIssueTaxonomy.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueTaxonomy.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION",Arrays.asList("issueId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueTaxonomy = new HashSet<TableInfo.Index>(1);
        _indicesIssueTaxonomy.add(new TableInfo.Index("index_issue_taxonomy_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoIssueTaxonomy = new TableInfo("issue_taxonomy", _columnsIssueTaxonomy, _foreignKeysIssueTaxonomy, _indicesIssueTaxonomy);
        final TableInfo _existingIssueTaxonomy = TableInfo.read(db, "issue_taxonomy");
        if (!_infoIssueTaxonomy.equals(_existingIssueTaxonomy)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_taxonomy(com.evtetec.model.issue.persistence.IssueTaxonomy).\n"
                  + " Expected:\n" + _infoIssueTaxonomy + "\n"
                  + " Found:\n" + _existingIssueTaxonomy);
        }
        // Four columns for content packages; name is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsIssueContentPackage = new HashMap<String, TableInfo.Column>(4);
        _columnsIssueContentPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIssueContentPackage.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
        _columnsIssueContentPackage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsIssueContentPackage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIssueContentPackage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysIssueContentPackage.add(new TableInfo.ForeignKey("issue", "CASCADE", "NO ACTION",Arrays.asList("issueId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesIssueContentPackage = new HashSet<TableInfo.Index>(1);
        _indicesIssueContentPackage.add(new TableInfo.Index("index_issue_content_package_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
        final TableInfo _infoIssueContentPackage = new TableInfo("issue_content_package", _columnsIssueContentPackage, _foreignKeysIssueContentPackage, _indicesIssueContentPackage);
        final TableInfo _existingIssueContentPackage = TableInfo.read(db, "issue_content_package");
        if (!_infoIssueContentPackage.equals(_existingIssueContentPackage)) {
          return new RoomOpenHelper.ValidationResult(false, "issue_content_package(com.evtetec.model.issue.persistence.IssueContentPackage).\n"
                  + " Expected:\n" + _infoIssueContentPackage + "\n"
                  + " Found:\n" + _existingIssueContentPackage);
        }
        // Every table matched, so the open continues with no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "153e3e422add404a03d2c984bd9933ed", "c89e9c29c47c1f8426527d438984eaac");
    // The callback built above is attached here together with the file name from the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory decides which SQLite implementation backs the helper. The callbacks
    // above run when a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from all eleven tables but keeps the schema, indices and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing. If a statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, this delete also cascades into issue_article, issue_crop,
      // issue_taxonomy, issue_content_package and their descendants. The later deletes on those
      // tables may therefore find them already empty.
      _db.execSQL("DELETE FROM `issue`");
      _db.execSQL("DELETE FROM `issue_article`");
      _db.execSQL("DELETE FROM `print_issue`");
      _db.execSQL("DELETE FROM `print_issue_page`");
      _db.execSQL("DELETE FROM `print_issue_page_panel`");
      _db.execSQL("DELETE FROM `print_issue_page_panel_action`");
      _db.execSQL("DELETE FROM `issue_article_contributor`");
      _db.execSQL("DELETE FROM `issue_article_crops`");
      _db.execSQL("DELETE FROM `issue_crop`");
      _db.execSQL("DELETE FROM `issue_taxonomy`");
      _db.execSQL("DELETE FROM `issue_content_package`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is always committed or rolled back, even when a
      // delete throws.
      super.endTransaction();
      // Forces a full checkpoint of the write-ahead log so the deletions reach the main database
      // file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. It therefore runs only when no outer
      // transaction is still open, for example when clearAllTables was called inside another one.
      // VACUUM rebuilds the file and frees the emptied pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that tells observers when these tables change. With no full-text shadow
  // tables and no views, both maps are empty. Every entity table is listed, and a table left out
  // here would never notify its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "issue","issue_article","print_issue","print_issue_page","print_issue_page_panel","print_issue_page_panel_action","issue_article_contributor","issue_article_crops","issue_crop","issue_taxonomy","issue_content_package");
  }

  // Returns the four automatic migration steps, which Room uses alongside any migrations given to
  // the builder; each step carries its own start and end versions. getRequiredAutoMigrationSpecs
  // lists no spec classes, so these steps are built without entries from the map.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new IssueTaxonomyMigration(), new IssueAccessMigration(), new IssueShareTitleMigration(), new IssueArticleContributorMigration());
  }

  // The empty set means the builder does not have to supply any AutoMigrationSpec instance.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO type to the type-converter classes its implementation reports needing. Room uses
  // this to match converters supplied to the builder with the DAOs that use them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(IssueDao.class, IssueRoomDao.getRequiredConverters());
    _daoMap.put(PrintIssueDao2.class, PrintIssueDaoImpl.getRequiredConverters());
    return _daoMap;
  }

  // Creates the DAO lazily with double-checked locking. The fast path returns the cached instance
  // without taking the lock. Otherwise the null check is repeated under the lock, so two threads
  // racing here still create only one DAO.
  @Override
  public IssueDao issueDao() {
    if (_issueDao != null) {
      return _issueDao;
    } else {
      synchronized(this) {
        if(_issueDao == null) {
          // The DAO receives this database, so its queries run through the open helper built in
          // createOpenHelper.
          _issueDao = new IssueRoomDao(this);
        }
        return _issueDao;
      }
    }
  }

  // Uses the same lazy, once-only construction as issueDao() and locks on the same object, for the
  // DAO exposed under this accessor.
  @Override
  public PrintIssueDao2 issueArticleDigestDao() {
    if (_printIssueDao != null) {
      return _printIssueDao;
    } else {
      synchronized(this) {
        if(_printIssueDao == null) {
          // Built only inside the lock and after a second null check, so every caller gets the
          // same instance.
          _printIssueDao = new PrintIssueDaoImpl(this);
        }
        return _printIssueDao;
      }
    }
  }
}
