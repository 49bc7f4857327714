package com.evtetec.progress.database;

import androidx.room.RoomDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ProgressDatabase_Impl extends ProgressDatabase {
  @Override
  protected f.s.a.c a(androidx.room.a config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(f.s.a.b _db) {
        // Only id, postedTime, type and completed are NOT NULL; the position and total columns may
        // be null, so a row can carry only the position kind that applies to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `progress` (`id` TEXT NOT NULL, `postedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `completed` INTEGER NOT NULL, `fixedPosition` TEXT, `fixedTotal` INTEGER, `percentPosition` REAL, `timePosition` INTEGER, `timeTotal` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the open callback below; any change to the
        // table's SQL needs both updated together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0bf5919ad2d0fc6be18f16ab331dcfde')");
      }

      @Override
      public void b(f.s.a.b _db) {
        _db.execSQL("DROP TABLE IF EXISTS `progress`");
        // A null list skips the loop; the table is already dropped either way.
        if (ProgressDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) ProgressDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(f.s.a.b _db) {
        if (ProgressDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) ProgressDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(f.s.a.b _db) {
        // The field is set before the other calls so later steps here can read it.
        ProgressDatabase_Impl.this.a_5 = _db;
        ProgressDatabase_Impl.this.a(_db);
        if (ProgressDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ProgressDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) ProgressDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(f.s.a.b _db) {
      }

      @Override
      public void f(f.s.a.b _db) {
        androidx.room.s.c.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(f.s.a.b _db) {
        final HashMap<String, TableInfo.Column> _columnsProgress = new HashMap<String, TableInfo.Column>(9);
        // Only id gets 1 as its fourth argument, matching the single-column PRIMARY KEY(`id`);
        // every other column gets 0.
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
        final TableInfo _existingProgress = TableInfo.read(_db, "progress");
        // The expected columns must match the CREATE statement exactly in name, type, nullability
        // and key position, or opening yields false with an Expected/Found message.
        if (! _infoProgress.equals(_existingProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "progress(com.evtetec.progress.database.ProgressEntity).\n"
                  + " Expected:\n" + _infoProgress + "\n"
                  + " Found:\n" + _existingProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0bf5919ad2d0fc6be18f16ab331dcfde", "82cf745201f2675bb31d4b88ce86e060");
    final f.s.a.c.b _sqliteConfig = f.s.a.c.b.a(config.b)
        .a(config.c)
        .a(_openCallback)
        .a();
    final f.s.a.c _helper = config.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only "progress" is listed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "progress");
  }
}
