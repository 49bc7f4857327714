/*
 * Stores links between a print issue and other entities in print_issue_download_entity_reference,
 * where each row is a printIssueId, an entityId and an entityType. The constructor builds insert,
 * delete and update adapters on one RoomDatabase, and the delete and update adapters match a row
 * on all three values together. One converter field turns entityType into text and back for both
 * binding and reading. findByEntity and the Single-returning writes run only on subscription,
 * while delete and insertAndGetId run at once on the caller's thread, each write inside a
 * transaction that is marked successful only if the adapter call returns normally.
 */
package com.evtetec.model.issue.persistence;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PrintIssueDownloadEntityReferenceDao over one RoomDatabase. The adapters are created
 * once in the constructor and reused by every write.
 */
public final class PrintIssueDownloadEntityReferenceDaoImpl implements PrintIssueDownloadEntityReferenceDao {
    /**
     * The database on which every adapter and query here is built and each transaction begins and
     * ends.
     */
    private final RoomDatabase database;

    /**
     * Binds a reference to the three-column INSERT OR REPLACE; used by insertSingle and
     * insertAndGetId.
     */
    private final EntityInsertionAdapter<PrintIssueDownloadEntityReference> insertionAdapter;

    /**
     * Converts PrintIssueDownloadEntityReferenceType to and from the text of the entityType
     * column; also used to bind the findByEntity argument.
     */
    private final PrintIssueDownloadEntityReferenceTypeConverter _printIssueDownloadEntityReferenceTypeConverter = new PrintIssueDownloadEntityReferenceTypeConverter();

    /**
     * Deletes the row matching the entity on all three columns; used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<PrintIssueDownloadEntityReference> deletionAdapter;

    /**
     * Rewrites the row matching the entity on all three columns; used by updateSingle.
     */
    private final EntityDeletionOrUpdateAdapter<PrintIssueDownloadEntityReference> updateAdapter;

    public PrintIssueDownloadEntityReferenceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PrintIssueDownloadEntityReference>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a reference that clashes with an existing row on a
                // unique constraint replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `print_issue_download_entity_reference` (`printIssueId`,`entityId`,`entityType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownloadEntityReference value) {
                // Positions follow the column list. Null ids and a null converter result are bound
                // as SQL NULL.
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
                if (value.getEntityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEntityId());
                }
                final String _tmp;
                _tmp = PrintIssueDownloadEntityReferenceDaoImpl.this._printIssueDownloadEntityReferenceTypeConverter.serialize(value.getEntityType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrintIssueDownloadEntityReference>(database) {
            @Override
            public String createQuery() {
                // All three values must match. A field bound as NULL never equals anything under
                // =, so an entity with any null field deletes nothing.
                return "DELETE FROM `print_issue_download_entity_reference` WHERE `printIssueId` = ? AND `entityId` = ? AND `entityType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownloadEntityReference value) {
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
                if (value.getEntityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEntityId());
                }
                final String _tmp;
                _tmp = PrintIssueDownloadEntityReferenceDaoImpl.this._printIssueDownloadEntityReferenceTypeConverter.serialize(value.getEntityType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PrintIssueDownloadEntityReference>(database) {
            @Override
            public String createQuery() {
                // Positions 1 to 3 set the columns and 4 to 6 select the row, and both triples
                // come from the same entity, so a matched row is rewritten with the values it
                // already holds. The count reports how many rows matched all three.
                return "UPDATE OR ABORT `print_issue_download_entity_reference` SET `printIssueId` = ?,`entityId` = ?,`entityType` = ? WHERE `printIssueId` = ? AND `entityId` = ? AND `entityType` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownloadEntityReference value) {
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
                if (value.getEntityId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEntityId());
                }
                final String _tmp;
                _tmp = PrintIssueDownloadEntityReferenceDaoImpl.this._printIssueDownloadEntityReferenceTypeConverter.serialize(value.getEntityType());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // Positions 4 to 6 repeat 1 to 3 for the WHERE clause; the type is converted a
                // second time for position 6.
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPrintIssueId());
                }
                if (value.getEntityId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEntityId());
                }
                final String _tmp_1;
                _tmp_1 = PrintIssueDownloadEntityReferenceDaoImpl.this._printIssueDownloadEntityReferenceTypeConverter.serialize(value.getEntityType());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
            }
        };
    }

    /**
     * Reports no converters to be supplied from outside; the one in use is created in a field of
     * this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<List<PrintIssueDownloadEntityReference>> findByEntity(final String entityId,
            final PrintIssueDownloadEntityReferenceType referenceType) {
        // Finds every reference for one entity and type across all print issues. printIssueId is
        // not filtered, so the list may span several issues, and it is empty when none exist.
        final String _sql = "SELECT * FROM print_issue_download_entity_reference WHERE entityId = ? and entityType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (entityId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, entityId);
        }
        // The type is converted and bound at call time. A null converter result binds NULL, which
        // matches no row.
        _argIndex = 2;
        final String _tmp;
        _tmp = this._printIssueDownloadEntityReferenceTypeConverter.serialize(referenceType);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        // createSingle runs the query on each subscription, not when findByEntity is called.
        return RxRoom.createSingle(new Callable<List<PrintIssueDownloadEntityReference>>() {
            @Override
            public List<PrintIssueDownloadEntityReference> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadEntityReferenceDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfPrintIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "printIssueId");
                    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
                    // The list is sized from getCount. Each row, in cursor order, becomes one
                    // reference built from the id, the entityId and the converted type.
                    final List<PrintIssueDownloadEntityReference> _result = new ArrayList<PrintIssueDownloadEntityReference>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PrintIssueDownloadEntityReference _item;
                        final String _tmpPrintIssueId;
                        if (_cursor.isNull(_cursorIndexOfPrintIssueId)) {
                            _tmpPrintIssueId = null;
                        } else {
                            _tmpPrintIssueId = _cursor.getString(_cursorIndexOfPrintIssueId);
                        }
                        final String _tmpEntityId;
                        if (_cursor.isNull(_cursorIndexOfEntityId)) {
                            _tmpEntityId = null;
                        } else {
                            _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                        }
                        final PrintIssueDownloadEntityReferenceType _tmpEntityType;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfEntityType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEntityType);
                        }
                        // A NULL entityType reaches the converter as null, so the resulting type
                        // is up to that converter.
                        _tmpEntityType = _printIssueDownloadEntityReferenceTypeConverter.deserialize(_tmp);
                        _item = new PrintIssueDownloadEntityReference(_tmpPrintIssueId,_tmpEntityId,_tmpEntityType);
                        _result.add(_item);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // release() is called only at collection, so repeated runs of call() use the same bound
                // arguments.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Long> insertSingle(final PrintIssueDownloadEntityReference reference) {
        // The Single is cold, so each subscription inserts again.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The insert runs only when the callable is invoked. setTransactionSuccessful() follows only an insert
                // that returns normally, and endTransaction() runs either way.
                PrintIssueDownloadEntityReferenceDaoImpl.this.database.beginTransaction();
                try {
                    // Gives the SQLite rowid of the row just written.
                    final Long _result = PrintIssueDownloadEntityReferenceDaoImpl.this.insertionAdapter.insertAndReturnId(reference);
                    PrintIssueDownloadEntityReferenceDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    PrintIssueDownloadEntityReferenceDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateSingle(final PrintIssueDownloadEntityReference entity) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Unlike delete and insertAndGetId, this makes no suspending-transaction check.
                // The update runs on subscription in its own transaction, which is committed only
                // if handle returns.
                database.beginTransaction();
                try {
                    int _total = 0;
                    // handle returns how many rows matched all three values, 0 if the reference is
                    // absent.
                    _total += updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return _total;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public void delete(final PrintIssueDownloadEntityReference entity) {
        // Runs synchronously on the calling thread, after checking that the thread is not inside a
        // Room suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count that handle returns is discarded, so deleting a reference that does not
            // exist is a silent no-op.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(final PrintIssueDownloadEntityReference entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Performs the same insert as insertSingle but blocks. The rowid reaches the caller
            // only after endTransaction in the finally has run.
            final long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
