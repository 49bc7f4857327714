/*
 * Implements the Room database that holds the single access_history table and hands out its DAO.
 * createOpenHelper defines how the schema is created, dropped, validated and opened, and
 * RoomOpenHelper runs these steps while opening the file. accessHistoryDao builds the DAO once per
 * database object and shares it across threads. clearAllTables empties the table and then compacts
 * the file. The converter map tells Room which type converters the DAO needs.
 */
package com.evtetec.model.accesshistory.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.accesshistory.AccessHistoryDao_Impl;
import app.data.accesshistory.ItemRepository;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AccessHistoryDatabase_Impl extends AccessHistoryDatabase {
  /**
   * Written once under the lock and read without it; volatile makes the unlocked read see a fully
   * built DAO.
   */
  private volatile ItemRepository daoInstance;

  @Override
  public ItemRepository accessHistoryDao() {
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above; only the first
        // creates the DAO, so every caller shares one instance.
        if(daoInstance == null) {
          daoInstance = new AccessHistoryDao_Impl(this);
        }
        return daoInstance;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction, so it either commits as a unit or rolls back if it
      // throws before setTransactionSuccessful.
      _db.execSQL("DELETE FROM `access_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log pages into the main file; the cursor is closed at
      // once because only this side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open; otherwise it rebuilds the file to reclaim space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // only access_history.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "access_history");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate describes; RoomOpenHelper checks the stored
    // version and identity hash against the values given here.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows only one row for each pair of id and type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_history` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same literal passed as the first hash to RoomOpenHelper
        // below, so a freshly created file matches it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2013d703c477c301cb7494d52a66271a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `access_history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first, so it is already set when internalInitInvalidationTracker(_db) and the loop run.
        AccessHistoryDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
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
        final HashMap<String, TableInfo.Column> _columnsaccessHistory = new HashMap<String, TableInfo.Column>(4);
        // The fourth argument is the column's position in the primary key: id is 1 and type is 2,
        // as in PRIMARY KEY(id, type), and 0 marks columns outside the key.
        _columnsaccessHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsaccessHistory.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columnsaccessHistory.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsaccessHistory.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysaccessHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesaccessHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoaccessHistory = new TableInfo("access_history", _columnsaccessHistory, _foreignKeysaccessHistory, _indicesaccessHistory);
        // Any difference between the disk layout and the expected layout fails validation, for
        // example a missing accessTime column or a nullable id.
        final TableInfo _existingaccessHistory = TableInfo.read(_db, "access_history");
        if (! _infoaccessHistory.equals(_existingaccessHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "access_history(com.evtetec.model.accesshistory.AccessHistory).\n"
                  + " Expected:\n" + _infoaccessHistory + "\n"
                  + " Found:\n" + _existingaccessHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2013d703c477c301cb7494d52a66271a", "e3b64ad11cf60da2fcd334e227eb4ecd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so this list is empty and getRequiredAutoMigrationSpecs() returns an empty set to match.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation declares, so Room knows
    // which converters the DAO expects.
    _daoMap.put(ItemRepository.class, AccessHistoryDao_Impl.getRequiredConverters());
    return _daoMap;
  }
}
