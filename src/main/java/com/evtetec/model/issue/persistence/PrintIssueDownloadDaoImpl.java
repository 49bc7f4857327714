/*
 * Reads and writes rows of the print_issue_download table as PrintIssueDownload objects. The
 * constructor builds an insert adapter, a delete adapter and an update adapter, plus a shared
 * delete-by-id statement, all on the same RoomDatabase, and the methods reuse them. Writes either
 * run at once on the caller's thread inside a transaction (delete, insertAndGetId) or are wrapped
 * in Rx types that run only on subscription. Queries bind their arguments when the method is
 * called, then map each cursor row back into a PrintIssueDownload, turning workId and
 * downloadState text back into objects through the two type converters. getPrintIssue re-runs its
 * query whenever the table changes.
 */
package com.evtetec.model.issue.persistence;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.evtetec.model.core.DownloadState;
import com.evtetec.persistence.DownloadStateTypeConverter;
import com.evtetec.persistence.UuidTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements PrintIssueDao over the one RoomDatabase given at construction; every adapter and the
 * shared statement are created once there, so one instance serves any number of calls.
 */
public final class PrintIssueDownloadDaoImpl implements PrintIssueDao {
    /**
     * The database that every adapter, statement and query in this class is built on; each
     * transaction below begins and ends on it.
     */
    private final RoomDatabase database;

    /**
     * Binds a PrintIssueDownload to the four-column INSERT OR REPLACE; used by insertSingle and
     * insertAndGetId.
     */
    private final EntityInsertionAdapter<PrintIssueDownload> insertionAdapter;

    /**
     * Converts workId between UUID and the text kept in the workId column, both when binding and
     * when reading rows.
     */
    private final UuidTypeConverter uuidTypeConverter = new UuidTypeConverter();

    /**
     * Converts DownloadState to and from the text kept in downloadState, for row values and for
     * the IN-list arguments of the by-state queries.
     */
    private final DownloadStateTypeConverter downloadStateTypeConverter = new DownloadStateTypeConverter();

    /**
     * Deletes the row whose printIssueId equals the entity's; used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<PrintIssueDownload> deletionAdapter;

    /**
     * Rewrites all four columns of the row matched on printIssueId; used by updateSingle.
     */
    private final EntityDeletionOrUpdateAdapter<PrintIssueDownload> updateAdapter;

    /**
     * A single compiled delete-by-id statement reused across calls through acquire and release;
     * used by deletePrintIssue, which has only an id string.
     */
    private final SharedSQLiteStatement deleteStatement;

    public PrintIssueDownloadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PrintIssueDownload>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
                // constraint replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `print_issue_download` (`printIssueId`,`workId`,`downloadState`,`createdTimestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownload value) {
                // Positions 1 to 4 follow the column list above. A null id, or a null result from
                // a converter, is bound as SQL NULL instead of being passed to bindString.
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
                String _tmp;
                _tmp = PrintIssueDownloadDaoImpl.this.uuidTypeConverter.serialize(value.getWorkId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = PrintIssueDownloadDaoImpl.this.downloadStateTypeConverter.serialize(value.getDownloadState());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // The timestamp is bound directly with bindLong, with no null check.
                stmt.bindLong(4, value.getCreatedTimestamp());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PrintIssueDownload>(database) {
            @Override
            public String createQuery() {
                // Only printIssueId is matched, so the entity's other three fields play no part in
                // choosing the row to delete.
                return "DELETE FROM `print_issue_download` WHERE `printIssueId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownload value) {
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PrintIssueDownload>(database) {
            @Override
            public String createQuery() {
                // printIssueId is both set at position 1 and matched at position 5, and both take
                // the entity's own id, so an update never moves a row to another id. UPDATE OR
                // ABORT makes a constraint violation fail the statement with an exception. If no
                // row has the id, nothing changes and the count is 0.
                return "UPDATE OR ABORT `print_issue_download` SET `printIssueId` = ?,`workId` = ?,`downloadState` = ?,`createdTimestamp` = ? WHERE `printIssueId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrintIssueDownload value) {
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPrintIssueId());
                }
                String _tmp;
                _tmp = PrintIssueDownloadDaoImpl.this.uuidTypeConverter.serialize(value.getWorkId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = PrintIssueDownloadDaoImpl.this.downloadStateTypeConverter.serialize(value.getDownloadState());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                stmt.bindLong(4, value.getCreatedTimestamp());
                // Position 5 is the WHERE argument and repeats the id bound at position 1.
                if (value.getPrintIssueId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrintIssueId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same effect as deletionAdapter, but keyed by a bare id, so the caller needs no
                // entity.
                final String _query = "DELETE FROM print_issue_download WHERE printIssueId = ?";
                return _query;
            }
        };
    }

    /**
     * Reports no converters to be supplied from outside; the two this class uses are created in
     * its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Long> insertSingle(PrintIssueDownload print) {
        // The Single is cold: each subscription runs the callable again, so subscribing twice
        // performs the insert twice.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Nothing touches the database until the callable is invoked. setTransactionSuccessful() is reached only
                // when the insert returns without throwing. endTransaction() runs in every case, through the
                // finally.
                PrintIssueDownloadDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId yields the SQLite rowid of the row it wrote.
                    final Long _result = PrintIssueDownloadDaoImpl.this.insertionAdapter.insertAndReturnId(print);
                    PrintIssueDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    PrintIssueDownloadDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateSingle(PrintIssueDownload print) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Same ordering as insertSingle: setTransactionSuccessful() only after handle(print) returns normally, endTransaction()
                // always.
                PrintIssueDownloadDaoImpl.this.database.beginTransaction();
                try {
                    int _total = 0;
                    // handle returns how many rows the UPDATE changed, which is 0 when no row has
                    // this printIssueId; _total only carries that count.
                    _total += PrintIssueDownloadDaoImpl.this.updateAdapter.handle(print);
                    PrintIssueDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    PrintIssueDownloadDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deletePrintIssue(String printIssueId) {
        // Completable.fromCallable discards the callable's value, so returning null just signals
        // completion. As with the Single methods, nothing runs until subscription.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // A null id binds NULL, and since = NULL is never true in SQL, such a run deletes
                // nothing.
                final SupportSQLiteStatement _stmt = PrintIssueDownloadDaoImpl.this.deleteStatement.acquire();
                if (printIssueId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, printIssueId);
                }
                // Binding happens before beginTransaction, so the transaction covers only the
                // delete itself.
                PrintIssueDownloadDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    PrintIssueDownloadDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    PrintIssueDownloadDaoImpl.this.database.endTransaction();
                    // Runs after endTransaction(), and also when the delete throws. The statement taken from
                    // deleteStatement.acquire() is always handed back through release().
                    PrintIssueDownloadDaoImpl.this.deleteStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Observable<PrintIssueDownload> getPrintIssue(final String printIssueId) {
        final String _sql = "SELECT * FROM print_issue_download WHERE printIssueId = ?";
        // The id is bound now, when getPrintIssue is called, not on subscription. acquire takes a
        // pooled query sized for one argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (printIssueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, printIssueId);
        }
        // createObservable runs the callable on subscription and again each time Room reports a
        // change to print_issue_download. The false argument means the query is not wrapped in a
        // transaction.
        return RxRoom.createObservable(this.database, false, new String[]{"print_issue_download"}, new Callable<PrintIssueDownload>() {
            @Override
            public PrintIssueDownload call() throws Exception {
                // false asks DBUtil.query not to copy the cursor, and null passes no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadDaoImpl.this.database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails at once if SELECT * no longer returns a column
                    // of this name, for example after a schema change renames it.
                    final int _cursorIndexOfPrintIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "printIssueId");

                    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");

                    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");

                    final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");

                    PrintIssueDownload _result = null;
                    // Only the first row is read. If nothing matches, _result stays null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpPrintIssueId;
                        if (_cursor.isNull(_cursorIndexOfPrintIssueId)) {
                            _tmpPrintIssueId = null;
                        }
                        else {
                            _tmpPrintIssueId = _cursor.getString(_cursorIndexOfPrintIssueId);
                        }
                        final UUID _tmpWorkId;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWorkId)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkId);
                        }
                        // A NULL column reaches the converter as null, so the workId that results
                        // in that case is up to UuidTypeConverter.
                        _tmpWorkId = PrintIssueDownloadDaoImpl.this.uuidTypeConverter.deserialize(_tmp);
                        final DownloadState _tmpDownloadState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDownloadState);
                        }
                        _tmpDownloadState = PrintIssueDownloadDaoImpl.this.downloadStateTypeConverter.deserialize(_tmp_1);
                        final long _tmpCreatedTimestamp;
                        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        // Arguments go in column order: id, workId, state, timestamp.
                        _result = new PrintIssueDownload(_tmpPrintIssueId,_tmpWorkId,_tmpDownloadState,_tmpCreatedTimestamp);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // release() on _statement is called only from finalize, when the callable is collected,
                // not after each call(). Repeated runs of call() therefore use the same bound
                // statement.
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<PrintIssueDownload> observePrintIssue(final String printIssueId) {
        final String _sql = "SELECT * FROM print_issue_download WHERE printIssueId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (printIssueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, printIssueId);
        }
        // Unlike getPrintIssue, this runs the query once per subscription and does not watch the
        // table. Maybe.fromCallable turns a null result, meaning no matching row, into an empty
        // completion rather than an error.
        return Maybe.fromCallable(new Callable<PrintIssueDownload>() {
            @Override
            public PrintIssueDownload call() throws Exception {
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfPrintIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "printIssueId");

                    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");

                    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");

                    final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");

                    PrintIssueDownload _result = null;
                    // Same mapping as getPrintIssue; any rows after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpPrintIssueId;
                        if (_cursor.isNull(_cursorIndexOfPrintIssueId)) {
                            _tmpPrintIssueId = null;
                        }
                        else {
                            _tmpPrintIssueId = _cursor.getString(_cursorIndexOfPrintIssueId);
                        }
                        final UUID _tmpWorkId;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWorkId)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkId);
                        }
                        _tmpWorkId = PrintIssueDownloadDaoImpl.this.uuidTypeConverter.deserialize(_tmp);
                        final DownloadState _tmpDownloadState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDownloadState);
                        }
                        _tmpDownloadState = PrintIssueDownloadDaoImpl.this.downloadStateTypeConverter.deserialize(_tmp_1);
                        final long _tmpCreatedTimestamp;
                        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        _result = new PrintIssueDownload(_tmpPrintIssueId,_tmpWorkId,_tmpDownloadState,_tmpCreatedTimestamp);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release is deferred to collection here too, so each subscription reuses the same
                // bound query.
                _statement.release();
            }
        });
    }

    @Override
    public Single<Long> getPageCount(final String printIssueId) {
        // Counts the rows whose printIssueId matches, for example 2 if two rows match. COUNT
        // without GROUP BY returns exactly one row, so no match reads as 0 rather than as an empty
        // cursor.
        final String _sql = "SELECT COUNT(1) FROM print_issue_download WHERE printIssueId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (printIssueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, printIssueId);
        }
        // createSingle runs the count on each subscription, not when getPageCount is called.
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadDaoImpl.this.database, _statement, false, null);
                try {
                    // An empty result counts as zero
                    Long _result = 0L;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // Column 0 is the only column, the count.
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    }
                    if (_result != null) {
                        return _result;
                    }
                    else {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<PrintIssueDownload>> getPrintIssuesByState(DownloadState... downloadState) {
        // One ? is appended per state passed. For example, two states give "… IN (?,?)", with the
        // states bound to arguments 1 and 2 in the order given. With no states the list is IN (),
        // which SQLite accepts and which matches no row, so the result is an empty list.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM print_issue_download WHERE downloadState IN (");
        final int _inputSize = downloadState.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // States are converted and bound now, at call time, so later changes to the array do not
        // alter the query. A state the converter maps to null binds NULL, which IN never matches.
        for (DownloadState _item : downloadState) {
            final String _tmp;
            _tmp = this.downloadStateTypeConverter.serialize(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<PrintIssueDownload>>() {
            @Override
            public List<PrintIssueDownload> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfPrintIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "printIssueId");
                    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
                    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
                    final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
                    // The list is sized from getCount. Each row, in cursor order, becomes one
                    // PrintIssueDownload through the same mapping as getPrintIssue.
                    final List<PrintIssueDownload> _result = new ArrayList<PrintIssueDownload>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final PrintIssueDownload _item_1;
                        final String _tmpPrintIssueId;
                        if (_cursor.isNull(_cursorIndexOfPrintIssueId)) {
                            _tmpPrintIssueId = null;
                        } else {
                            _tmpPrintIssueId = _cursor.getString(_cursorIndexOfPrintIssueId);
                        }
                        final UUID _tmpWorkId;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWorkId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkId);
                        }
                        _tmpWorkId = PrintIssueDownloadDaoImpl.this.uuidTypeConverter.deserialize(_tmp);
                        final DownloadState _tmpDownloadState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDownloadState);
                        }
                        _tmpDownloadState = PrintIssueDownloadDaoImpl.this.downloadStateTypeConverter.deserialize(_tmp_1);
                        final long _tmpCreatedTimestamp;
                        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        _item_1 = new PrintIssueDownload(_tmpPrintIssueId,_tmpWorkId,_tmpDownloadState,_tmpCreatedTimestamp);
                        _result.add(_item_1);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // As in getPrintIssue, release() waits for collection, so every run of call() sees the bound
            // states.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<String>> getPrintIssueIdsByState(DownloadState... downloadState) {
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // Builds and binds the IN list the same way as getPrintIssuesByState, but selects only the
        // id column, so rows are read at index 0 instead of by name.
        _stringBuilder.append("SELECT printIssueId FROM print_issue_download WHERE downloadState IN (");
        final int _inputSize = downloadState.length;
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (DownloadState _item : downloadState) {
            final String _tmp;
            _tmp = this.downloadStateTypeConverter.serialize(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }

        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(PrintIssueDownloadDaoImpl.this.database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item_1;
                        // A NULL id is kept as a null entry, so the list holds exactly one element
                        // per matching row.
                        if (_cursor.isNull(0)) {
                            _item_1 = null;
                        } else {
                            _item_1 = _cursor.getString(0);
                        }
                        _result.add(_item_1);
                    }

                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void delete(final PrintIssueDownload entity) {
        // Runs synchronously on the calling thread, after checking that the thread is not inside a
        // Room suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count that handle returns is discarded, so an entity whose id matches no row is
            // a silent no-op.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(final PrintIssueDownload entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Performs the same insert as insertSingle but blocks. The caller gets the rowid only
            // after endTransaction in the finally has run.
            final long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
