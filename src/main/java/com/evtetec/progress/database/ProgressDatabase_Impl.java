/*
 * Builds the Room database behind ProgressDatabase, which holds a single table, progress.
 * createOpenHelper wraps a RoomOpenHelper delegate in the SQLite open helper that the configured
 * factory makes. That helper calls the delegate to create or drop the table, run registered
 * callbacks and check the stored schema. onOpen keeps the opened database and starts invalidation
 * tracking before user callbacks run. clearAllTables empties the table in a transaction, then
 * checkpoints and vacuums the file.
 */
package com.evtetec.progress.database;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ProgressDatabase_Impl extends ProgressDatabase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two strings after the delegate are identity
    // hashes that the helper compares with the row in room_master_table to decide whether the
    // stored schema matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key and the first four columns are NOT NULL. The position and total
        // columns are nullable, so a row need only fill the ones its type uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`id` TEXT NOT NULL, `postedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `fixedPosition` TEXT, `fixedTotal` INTEGER, `percentPosition` REAL, `timePosition` INTEGER, `timeTotal` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same as the first hash passed to the helper below, so a
        // later open of this file is accepted as the same schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bf5919ad2d0fc6be18f16ab331dcfde')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `progress`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (ProgressDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ProgressDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ProgressDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ProgressDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before tracking starts, so the invalidation tracker is tied to this
        // connection before any callback can query it.
        ProgressDatabase_Impl.this.mDatabase = _db;
        ProgressDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ProgressDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ProgressDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProgress = new HashMap<String, TableInfo.Column>(9);
        // Each column gives its name, declared type, not-null flag, position in the primary key (1
        // for id, 0 for the others) and no default value.
        _columnsProgress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProgress.put("postedTime", new TableInfo.Column("postedTime", "INTEGER", true, 0, null, 1));
        _columnsProgress.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProgress.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsProgress.put("fixedPosition", new TableInfo.Column("fixedPosition", "TEXT", false, 0, null, 1));
        _columnsProgress.put("fixedTotal", new TableInfo.Column("fixedTotal", "INTEGER", false, 0, null, 1));
        _columnsProgress.put("percentPosition", new TableInfo.Column("percentPosition", "REAL", false, 0, null, 1));
        _columnsProgress.put("timePosition", new TableInfo.Column("timePosition", "INTEGER", false, 0, null, 1));
        _columnsProgress.put("timeTotal", new TableInfo.Column("timeTotal", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProgress = new TableInfo("progress", _columnsProgress, _foreignKeysProgress, _indicesProgress);
        // TableInfo.read inspects the live table. Any difference in a column's type or
        // nullability, or in keys or indices, fails validation and puts both descriptions in the
        // message.
        final TableInfo _existingProgress = TableInfo.read(_db, "progress");
        if (! _infoProgress.equals(_existingProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "progress(com.evtetec.progress.database.ProgressEntity).\n"
                  + " Expected:\n" + _infoProgress + "\n"
                  + " Found:\n" + _existingProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bf5919ad2d0fc6be18f16ab331dcfde", "82cf745201f2675bb31d4b88ce86e060");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory in the configuration, not from this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside the transaction, so a failure skips setTransactionSuccessful and
      // endTransaction rolls it back.
      _db.execSQL("DELETE FROM `progress`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves the changes out of the write-ahead log. VACUUM cannot run inside a
      // transaction, so it is skipped when this is called within an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so progress is the only table observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "progress");
  }
}
