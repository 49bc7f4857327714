/*
 * Implements the Room database for three tables: entitlements, their synchronization metadata and
 * content licenses. It builds the one EntitlementSynchronizer DAO lazily and empties all tables on
 * request. It also gives Room an open helper whose delegate creates, drops, opens and validates
 * the schema at version 3. Room calls createOpenHelper and createInvalidationTracker while it
 * builds the database. The delegate's onOpen then stores the connection and starts invalidation
 * tracking, so DAO queries and clearAllTables run through the helper built here. getAutoMigrations
 * supplies one step from version 1 to 2, which creates content_licenses if it is missing.
 */
package com.evtetec.entitlement.dtci.persistence;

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

import entitlement.ContentLicenseDao;
import entitlement.ContentLicenseDependencies;
import entitlement.EntitlementSynchronizer;
import entitlement.EntitlementSynchronizerImpl;

public final class AuthorizationDatabase_Impl extends AuthorizationDatabase {

    /**
     * Volatile so that a thread taking the unlocked fast path in authorizationDao sees an instance
     * that another thread has fully built and published.
     */
    private volatile EntitlementSynchronizer authorizationDao;

    @Override
    public EntitlementSynchronizer authorizationDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second, under the lock, keeps two threads that both saw null from building two
        // instances.
        if (authorizationDao != null) {
            return authorizationDao;
        } else {
            synchronized(this) {
                if(authorizationDao == null) {
                    // The DAO receives this database, so its queries share the connection and the
                    // invalidation tracker set up here.
                    authorizationDao = new EntitlementSynchronizerImpl(this);
                }
                return authorizationDao;
            }
        }
    }


    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, unless main-thread queries were
        // allowed, because the deletes below block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either every table is emptied or a
            // failure part way leaves all of them unchanged.
            super.beginTransaction();
            // The schema declares no foreign keys (see the empty foreign key sets in
            // onValidateSchema), so the order of these deletes is not constrained.
            _db.execSQL("DELETE FROM `entitlements`");
            _db.execSQL("DELETE FROM `entitlements_synchronization_metadata`");
            _db.execSQL("DELETE FROM `content_licenses`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, and because setTransactionSuccessful was not reached
            // in that case, the deletes are rolled back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called inside an outer
            // transaction, endTransaction above only ended the nested level, so the file is not
            // rebuilt to reclaim the freed space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. The three names
        // passed below are the tables whose changes the tracker reports to observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "entitlements","entitlements_synchronization_metadata","content_licenses");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 3, which RoomOpenHelper compares with the file's
        // stored version to decide whether to create the tables, run migrations or rebuild them.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // With the composite key (code, issuer), the same code may appear once per issuer,
                // and inserting an existing pair again conflicts with the stored row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `entitlements` (`code` TEXT NOT NULL, `issuer` TEXT NOT NULL, `expires` INTEGER NOT NULL, `paymentState` INTEGER NOT NULL, PRIMARY KEY(`code`, `issuer`))");
                // The key is the single column unique, so each value of unique can occupy at most
                // one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `entitlements_synchronization_metadata` (`systemTime` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
                // Must stay identical to the statement in ContentLicensesMigration and to the
                // columns checked in onValidateSchema, or a migrated file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_licenses` (`expires` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`content_id`, `content_type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the same identity hash that is passed to RoomOpenHelper below. On open,
                // Room reads it back and refuses a file whose stored hash matches neither string
                // given there.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd764d26e64b0053166cf48d168b197ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `entitlements`");
                db.execSQL("DROP TABLE IF EXISTS `entitlements_synchronization_metadata`");
                db.execSQL("DROP TABLE IF EXISTS `content_licenses`");
                // The null check covers a database built without callbacks. Otherwise each
                // callback learns that the tables were dropped instead of migrated.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is kept in mDatabase, and the invalidation tracker is prepared on
                // it, before any user onOpen callback runs.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // No FTS tables exist in this schema, so this only removes FTS sync triggers that
                // may remain in the file after a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives the name, the declared type, NOT NULL, and the 1-based
                // position in the primary key, or 0 outside it. For example, code is 1 and issuer
                // is 2, matching PRIMARY KEY(code, issuer).
                HashMap<String, TableInfo.Column> _columnsEntitlements = new HashMap<String, TableInfo.Column>(4);
                _columnsEntitlements.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlements.put("paymentState", new TableInfo.Column("paymentState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysEntitlements = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesEntitlements = new HashSet<TableInfo.Index>(0);
                TableInfo _infoEntitlements = new TableInfo("entitlements", _columnsEntitlements, _foreignKeysEntitlements, _indicesEntitlements);
                // TableInfo.read inspects the table as it exists in the file. equals then compares
                // columns, foreign keys and indices, so any drift from the CREATE statement fails
                // the check.
                TableInfo _existingEntitlements = TableInfo.read(db, "entitlements");
                if (! _infoEntitlements.equals(_existingEntitlements)) {
                    // An invalid result makes Room fail the open or migration with this message,
                    // which prints the expected and the found schema side by side.
                    return new RoomOpenHelper.ValidationResult(false, "entitlements(com.evtetec.entitlement.dtci.persistence.Entitlement).\n"
                            + " Expected:\n" + _infoEntitlements + "\n"
                            + " Found:\n" + _existingEntitlements);
                }
                HashMap<String, TableInfo.Column> _columnsEntitlementsSynchronizationMetadata = new HashMap<String, TableInfo.Column>(4);
                _columnsEntitlementsSynchronizationMetadata.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlementsSynchronizationMetadata.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntitlementsSynchronizationMetadata.put("elapsedTimeRemainingAllotment", new TableInfo.Column("elapsedTimeRemainingAllotment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // unique is key position 1, the only key column, matching PRIMARY KEY(unique).
                _columnsEntitlementsSynchronizationMetadata.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysEntitlementsSynchronizationMetadata = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesEntitlementsSynchronizationMetadata = new HashSet<TableInfo.Index>(0);
                TableInfo _infoEntitlementsSynchronizationMetadata = new TableInfo("entitlements_synchronization_metadata", _columnsEntitlementsSynchronizationMetadata, _foreignKeysEntitlementsSynchronizationMetadata, _indicesEntitlementsSynchronizationMetadata);
                TableInfo _existingEntitlementsSynchronizationMetadata = TableInfo.read(db, "entitlements_synchronization_metadata");
                if (! _infoEntitlementsSynchronizationMetadata.equals(_existingEntitlementsSynchronizationMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "entitlements_synchronization_metadata(com.evtetec.entitlement.dtci.persistence.EntitlementsSynchronizationMetadata).\n"
                            + " Expected:\n" + _infoEntitlementsSynchronizationMetadata + "\n"
                            + " Found:\n" + _existingEntitlementsSynchronizationMetadata);
                }
                HashMap<String, TableInfo.Column> _columnsContentLicenses = new HashMap<String, TableInfo.Column>(5);
                _columnsContentLicenses.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentLicenses.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentLicenses.put("elapsedTimeRemainingAllotment", new TableInfo.Column("elapsedTimeRemainingAllotment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // content_id and content_type take key positions 1 and 2 in that order, matching
                // PRIMARY KEY(content_id, content_type) in both CREATE statements.
                _columnsContentLicenses.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContentLicenses.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysContentLicenses = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesContentLicenses = new HashSet<TableInfo.Index>(0);
                TableInfo _infoContentLicenses = new TableInfo("content_licenses", _columnsContentLicenses, _foreignKeysContentLicenses, _indicesContentLicenses);
                TableInfo _existingContentLicenses = TableInfo.read(db, "content_licenses");
                if (! _infoContentLicenses.equals(_existingContentLicenses)) {
                    return new RoomOpenHelper.ValidationResult(false, "content_licenses(com.evtetec.entitlement.dtci.persistence.ContentLicense).\n"
                            + " Expected:\n" + _infoContentLicenses + "\n"
                            + " Found:\n" + _existingContentLicenses);
                }
                // Reached only when all three tables passed, since each mismatch returns early.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d764d26e64b0053166cf48d168b197ce", "743dfaea1fc9eb771219a6d84fb592c1");
        // The factory from the configuration builds the SQLite helper for the configured file
        // name, with the RoomOpenHelper above as its callback for create, upgrade and open events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap
    ) {
        // The specs map is not consulted, and only the version 1 to 2 step is supplied.
        return Arrays.asList(new ContentLicensesMigration());
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty, so the builder needs no auto-migration spec instances.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps each DAO class to the classes its dependencies() returns, which Room checks against
        // the type converters registered on the builder.
        _dependenciesMap.put(EntitlementSynchronizer.class, EntitlementSynchronizerImpl.dependencies());
        _dependenciesMap.put(ContentLicenseDao.class, ContentLicenseDependencies.dependencies());
        return _dependenciesMap;
    }
}
