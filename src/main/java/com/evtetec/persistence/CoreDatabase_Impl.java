/*
 * Opens and checks a Room-managed SQLite database at schema version 1 that holds a single table,
 * view_preference, of text key/value rows grouped by contextKey and type. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLite open-helper factory. The delegate creates the
 * table and its index on a new file and drops it on a destructive migration. On open it compares
 * the on-disk layout with the expected one, and it relays each lifecycle event to the registered
 * RoomDatabase callbacks. The invalidation tracker watches view_preference so that observers hear
 * of changes to it.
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

import app.photo.persistence.AbstractEntityDao;
import dao.HeaderItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so this list adds nothing to the migrations Room can pick
    // from when the stored version is older.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it needs, and Room checks this against the
    // converters given to the builder. The raw types let the list from
    // HeaderItem.getRequiredConverters() go in unchanged.
    HashMap typeConverters = new HashMap();
    typeConverters.put(AbstractEntityDao.class, HeaderItem.getRequiredConverters());
    return ((Map)typeConverters);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    // Only view_preference is observed. The two empty maps mean there are no FTS shadow tables and
    // no views.
    return new InvalidationTracker(this, shadowTablesMap, new HashMap<String, Set<String>>(0), new String[]{"view_preference"});
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two trailing strings are the identity hash written by
    // createAllTables and a legacy hash, and RoomOpenHelper accepts either one when it reads
    // room_master_table.
    RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The index name and its column order (contextKey, type) must match the Index built in
        // onValidateSchema, or validation fails on the next open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `view_preference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contextKey` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_view_preference_contextKey_type` ON `view_preference` (`contextKey`, `type`)");
        // The single room_master_table row stores the identity hash that RoomOpenHelper compares
        // on each open, which catches a schema that changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'8487117ed1fd77f1b03e4284096ebd96\')");
      }

      // Runs when Room drops the schema instead of migrating it. The callbacks are told only after
      // the table is gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `view_preference`");
        if(CoreDatabase_Impl.this.mCallbacks != null) {
          int size = CoreDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)CoreDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if(CoreDatabase_Impl.this.mCallbacks != null) {
          int size = CoreDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)CoreDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first because the invalidation tracker is initialised on this same
        // connection. The callbacks run last so they see a ready database.
        CoreDatabase_Impl.this.mDatabase = db;
        CoreDatabase_Impl.this.internalInitInvalidationTracker(db);
        if(CoreDatabase_Impl.this.mCallbacks != null) {
          int size = CoreDatabase_Impl.this.mCallbacks.size();
          for(int i = 0; i < size; ++i) {
            ((RoomDatabase.Callback)CoreDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Drops any Room FTS sync triggers after a migration. This schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // TableInfo.Column takes the name, the affinity, a not-null flag, the primary-key position
        // (1 for id, 0 otherwise) and the default value. The built TableInfo is then compared by
        // equals with what TableInfo.read finds in the file.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("contextKey", new TableInfo.Column("contextKey", "TEXT", true, 0, null, 1));
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columns.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.Index> indices = new HashSet<>(1);
        indices.add(new TableInfo.Index("index_view_preference_contextKey_type", false, Arrays.asList("contextKey", "type"), Arrays.asList("ASC", "ASC")));
        TableInfo expected = new TableInfo("view_preference", columns, new HashSet<TableInfo.ForeignKey>(0), indices);
        TableInfo found = TableInfo.read(db, "view_preference");
        // A mismatch returns a failed result whose message shows both layouts, and RoomOpenHelper
        // throws on it instead of opening a drifted table.
        return expected.equals(found) ? new RoomOpenHelper.ValidationResult(true, null) : new RoomOpenHelper.ValidationResult(false, "view_preference(com.evtetec.model.core.ViewPreference).\n Expected:\n" + expected + "\n Found:\n" + found);
      }
    }, "8487117ed1fd77f1b03e4284096ebd96", "60d64ccd554dd7afce41258cd0ab4238");
    // The helper is built with the configured context and name and with openCallback, so every
    // create, upgrade and open passes through the delegate above.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build());
  }
}
