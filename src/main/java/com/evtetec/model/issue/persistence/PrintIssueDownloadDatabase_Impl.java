/*
 * Builds and opens the SQLite database that holds print issue downloads and the entity references
 * attached to each issue, and hands out the two DAOs that work on it. createOpenHelper supplies a
 * delegate that Room's open helper calls to create the tables, drop them on a destructive
 * migration, and check the on-disk schema against the expected one. The same delegate turns on
 * foreign keys each time the database opens. The DAO getters create each implementation lazily
 * once and share it after that. clearAllTables empties both tables in one transaction and then
 * compacts the file.
 */
package com.evtetec.model.issue.persistence;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PrintIssueDownloadDatabase_Impl extends PrintIssueDownloadDatabase {
  /**
   * volatile lets the double-checked getters below publish a fully built DAO to other threads
   * without taking the lock on every call.
   */
  private volatile PrintIssueDao _printIssueDownloadDao;

  private volatile PrintIssueDownloadEntityReferenceDao _printIssueDownloadReferenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // The delegate is created for schema version 1; Room calls its methods while opening, creating
    // or migrating the database file.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // print_issue_download is keyed by printIssueId, and all four columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_download` (`printIssueId` TEXT NOT NULL, `workId` TEXT NOT NULL, `downloadState` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, PRIMARY KEY(`printIssueId`))");
        // References use a three-column primary key, so the same entity can appear under many
        // issues. ON DELETE CASCADE takes effect only when foreign keys are enabled in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `print_issue_download_entity_reference` (`printIssueId` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` TEXT NOT NULL, PRIMARY KEY(`printIssueId`, `entityId`, `entityType`), FOREIGN KEY(`printIssueId`) REFERENCES `print_issue_download`(`printIssueId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on the foreign key column lets lookups and cascading deletes by issue avoid a
        // full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_print_issue_download_entity_reference_printIssueId` ON `print_issue_download_entity_reference` (`printIssueId`)");
        // room_master_table stores the schema identity hash that Room compares on open to detect a
        // schema that changed without a version change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '34ffafbecb27f3b77ee70bfe4344ed65')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped, and then each registered callback is told that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `print_issue_download`");
        db.execSQL("DROP TABLE IF EXISTS `print_issue_download_entity_reference`");
        // mCallbacks is null when no callbacks were registered, so the loops are guarded; they
        // iterate by index over the size read once at the start.
        if (PrintIssueDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PrintIssueDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PrintIssueDownloadDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (PrintIssueDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PrintIssueDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PrintIssueDownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first so the invalidation tracker and the callbacks that follow
        // see an open database.
        PrintIssueDownloadDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so observers are notified when
        // either table changes.
        PrintIssueDownloadDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (PrintIssueDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PrintIssueDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PrintIssueDownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears full-text sync triggers before a migration runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each expected table is described and compared with what TableInfo.read finds in the
        // file. A mismatch returns an invalid result carrying both descriptions, and the first
        // table that fails stops the check.
        final HashMap<String, TableInfo.Column> _columnsPrintIssueDownload = new HashMap<String, TableInfo.Column>(4);
        _columnsPrintIssueDownload.put("printIssueId", new TableInfo.Column("printIssueId", "TEXT", true, 1, null, 1));
        _columnsPrintIssueDownload.put("workId", new TableInfo.Column("workId", "TEXT", true, 0, null, 1));
        _columnsPrintIssueDownload.put("downloadState", new TableInfo.Column("downloadState", "TEXT", true, 0, null, 1));
        _columnsPrintIssueDownload.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssueDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrintIssueDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrintIssueDownload = new TableInfo("print_issue_download", _columnsPrintIssueDownload, _foreignKeysPrintIssueDownload, _indicesPrintIssueDownload);
        final TableInfo _existingPrintIssueDownload = TableInfo.read(db, "print_issue_download");
        if (! _infoPrintIssueDownload.equals(_existingPrintIssueDownload)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "print_issue_download(com.evtetec.model.issue.persistence.PrintIssueDownload).\n"
                  + " Expected:\n" + _infoPrintIssueDownload + "\n"
                  + " Found:\n" + _existingPrintIssueDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsPrintIssueDownloadEntityReference = new HashMap<String, TableInfo.Column>(3);
        // The primary key positions 1, 2 and 3 match the column order in the composite PRIMARY KEY
        // clause; a 0 in the other table marks a column outside the key.
        _columnsPrintIssueDownloadEntityReference.put("printIssueId", new TableInfo.Column("printIssueId", "TEXT", true, 1, null, 1));
        _columnsPrintIssueDownloadEntityReference.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 2, null, 1));
        _columnsPrintIssueDownloadEntityReference.put("entityType", new TableInfo.Column("entityType", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrintIssueDownloadEntityReference = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, matching the CREATE TABLE statement.
        _foreignKeysPrintIssueDownloadEntityReference.add(new TableInfo.ForeignKey("print_issue_download", "CASCADE", "NO ACTION",Arrays.asList("printIssueId"), Arrays.asList("printIssueId")));
        final HashSet<TableInfo.Index> _indicesPrintIssueDownloadEntityReference = new HashSet<TableInfo.Index>(1);
        _indicesPrintIssueDownloadEntityReference.add(new TableInfo.Index("index_print_issue_download_entity_reference_printIssueId", false, Arrays.asList("printIssueId"), Arrays.asList("ASC")));
        final TableInfo _infoPrintIssueDownloadEntityReference = new TableInfo("print_issue_download_entity_reference", _columnsPrintIssueDownloadEntityReference, _foreignKeysPrintIssueDownloadEntityReference, _indicesPrintIssueDownloadEntityReference);
        final TableInfo _existingPrintIssueDownloadEntityReference = TableInfo.read(db, "print_issue_download_entity_reference");
        if (! _infoPrintIssueDownloadEntityReference.equals(_existingPrintIssueDownloadEntityReference)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "print_issue_download_entity_reference(com.evtetec.model.issue.persistence.PrintIssueDownloadEntityReference).\n"
                  + " Expected:\n" + _infoPrintIssueDownloadEntityReference + "\n"
                  + " Found:\n" + _existingPrintIssueDownloadEntityReference);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "34ffafbecb27f3b77ee70bfe4344ed65", "970cb1459bb8ee467ced9eec4f828cab");
    // The helper opens the file under the configured name and sends open, create and migrate
    // events to _openCallback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks until commit, so neither DELETE fails partway through because
      // of the order the tables are emptied in.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting the issue rows cascades to their references, and the second
      // DELETE clears any reference rows that are left.
      _db.execSQL("DELETE FROM `print_issue_download`");
      _db.execSQL("DELETE FROM `print_issue_download_entity_reference`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves pending write-ahead-log pages into the main file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when the caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text tables and no views, so the tracker
    // watches only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "print_issue_download","print_issue_download_entity_reference");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PrintIssueDao.class, PrintIssueDownloadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PrintIssueDownloadEntityReferenceDao.class, PrintIssueDownloadEntityReferenceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist for this schema, so Room gets an empty list.
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public PrintIssueDao printIssueDao() {
    // Fast path without the lock; the check is repeated inside synchronized so two threads racing
    // here still end up with a single instance.
    if (_printIssueDownloadDao != null) {
      return _printIssueDownloadDao;
    } else {
      synchronized(this) {
        if(_printIssueDownloadDao == null) {
          _printIssueDownloadDao = new PrintIssueDownloadDaoImpl(this);
        }
        return _printIssueDownloadDao;
      }
    }
  }

  @Override
  public PrintIssueDownloadEntityReferenceDao printIssueDownloadEntityReferenceDao() {
    // Same double-checked lazy creation as printIssueDao, guarded by the same lock on this
    // database.
    if (_printIssueDownloadReferenceDao != null) {
      return _printIssueDownloadReferenceDao;
    } else {
      synchronized(this) {
        if(_printIssueDownloadReferenceDao == null) {
          _printIssueDownloadReferenceDao = new PrintIssueDownloadEntityReferenceDaoImpl(this);
        }
        return _printIssueDownloadReferenceDao;
      }
    }
  }
}
