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

import k4.g_2;

import m4.h_2;
import m4.i_2;

public final class AccessHistoryDatabase_Impl extends AccessHistoryDatabase {
  /**
   * volatile, so a DAO set under the lock is visible to threads that read it without the lock.
   */
  private volatile ItemRepository daoInstance;

  @Override
  public ItemRepository accessHistoryDao() {
    // Double-checked locking: the unlocked read covers the common case. The second check inside
    // the lock stops two threads from each creating a DAO.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new AccessHistoryDao_Impl(this);
        }
        return daoInstance;
      }
    }
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only access_history is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "access_history");
  }

  @Override
  protected i_2 createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash after this delegate is the same value inserted into
    // room_master_table below; change both together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(h_2 _db) {
        // The primary key is the pair (id, type), so an id may appear once per type. Neither
        // timestamp may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_history` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2013d703c477c301cb7494d52a66271a')");
      }

      @Override
      public void b(h_2 _db) {
        // Removes access_history along with all its rows.
        _db.execSQL("DROP TABLE IF EXISTS `access_history`");
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(h_2 _db) {
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(h_2 _db) {
        // The database is stored first, so it is already set when w(_db) and the loop run.
        AccessHistoryDatabase_Impl.this.a = _db;
        w(_db);
        if (h != null) {
          for (int _i = 0, _size = h.size(); _i < _size; _i++) {
            h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(h_2 _db) {
      }

      @Override
      public void f(h_2 _db) {
        k4.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(h_2 _db) {
        final HashMap<String, g_2.a_2> _columnsaccessHistory = new HashMap<String, g_2.a_2>(4);
        // These entries must match the CREATE TABLE above: id and type are the key columns in that
        // order, and all four columns are NOT NULL.
        _columnsaccessHistory.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsaccessHistory.put("type", new g_2.a_2("type", "TEXT", true, 2, null, 1));
        _columnsaccessHistory.put("createdTime", new g_2.a_2("createdTime", "INTEGER", true, 0, null, 1));
        _columnsaccessHistory.put("accessTime", new g_2.a_2("accessTime", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysaccessHistory = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesaccessHistory = new HashSet<g_2.d_2>(0);
        final g_2 _infoaccessHistory = new g_2("access_history", _columnsaccessHistory, _foreignKeysaccessHistory, _indicesaccessHistory);
        final g_2 _existingaccessHistory = g_2.a(_db, "access_history");
        // Any difference from the table on disk, such as a missing column or a changed key, gives
        // a failed result whose message shows both the expected and the found table.
        if (! _infoaccessHistory.equals(_existingaccessHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "access_history(com.evtetec.model.accesshistory.AccessHistory).\n"
                  + " Expected:\n" + _infoaccessHistory + "\n"
                  + " Found:\n" + _existingaccessHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2013d703c477c301cb7494d52a66271a", "e3b64ad11cf60da2fcd334e227eb4ecd");
    final i_2.b_2 _sqliteConfig = i_2.b_2.a(configuration.b)
            .c(configuration.c)
            .b(_openCallback)
            .a();
    final i_2 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<j4.b_2> j(
      Map<Class<? extends j4.a_2>, j4.a_2> autoMigrationSpecs) {
    // There are no auto-migrations, so this list is empty and o() returns an empty set to match.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends j4.a_2>> o() {
    final HashSet<Class<? extends j4.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends j4.a_2>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _daoMap = new HashMap<Class<?>, List<Class<?>>>();
    _daoMap.put(ItemRepository.class, AccessHistoryDao_Impl.getRequiredConverters());
    return _daoMap;
  }
}
