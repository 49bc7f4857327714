package entitlement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.entitlement.dtci.persistence.ExpirationTypeConverter;
import com.evtetec.model.core.DateBound;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the entitlements and their single synchronization metadata row. A sync starts
 * by clearing the entitlements and ends by clearing the metadata; a snapshot clears the
 * entitlements, then writes the new ones and the metadata. The expiry is stored as epoch
 * milliseconds through ExpirationTypeConverter.
 */
public final class EntitlementSynchronizerImpl extends EntitlementSynchronizer {
    private final RoomDatabase database;

    private final ExpirationTypeConverter expirationTypeConverter = new ExpirationTypeConverter();

    private final EntityInsertionAdapter<Entitlement> entitlementInsertionAdapter;

    private final EntityInsertionAdapter<EntitlementsSynchronizationMetadata> metadataInsertionAdapter;

    private final SharedSQLiteStatement clearEntitlementsStatement;

    private final SharedSQLiteStatement clearMetadataStatement;

    public EntitlementSynchronizerImpl(RoomDatabase database) {
        this.database = database;
        this.entitlementInsertionAdapter = new EntityInsertionAdapter<Entitlement>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `entitlements` (`code`,`issuer`,`expires`,`paymentState`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Entitlement value) {
                if (value.getCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCode());
                }
                if (value.getIssuer() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIssuer());
                }
                stmt.bindLong(3, expirationTypeConverter.serialize(value.getExpires()));
                stmt.bindLong(4, value.getPaymentState());
            }
        };
        this.metadataInsertionAdapter = new EntityInsertionAdapter<EntitlementsSynchronizationMetadata>(database) {
            @Override
            public String createQuery() {
                // The unique column is always SINGLE_ROW, so a new row replaces the old one.
                return "INSERT OR REPLACE INTO `entitlements_synchronization_metadata` (`systemTime`,`elapsedTime`,`elapsedTimeRemainingAllotment`,`unique`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntitlementsSynchronizationMetadata value) {
                stmt.bindLong(1, value.getSystemTime());
                stmt.bindLong(2, value.getElapsedTime());
                stmt.bindLong(3, value.getElapsedTimeRemainingAllotment());
                stmt.bindLong(4, value.getUnique());
            }
        };
        this.clearEntitlementsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM entitlements";
            }
        };
        this.clearMetadataStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM entitlements_synchronization_metadata";
            }
        };
    }

    /**
     * The entitlement rows and the metadata row are read and written with plain types and the
     * converter this class builds itself, so the builder need not supply any.
     */
    public static List<Class<?>> dependencies() {
        return Collections.emptyList();
    }

    @Override
    public void synchronize() {
        database.beginTransaction();
        try {
            super.synchronize();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void applySnapshot(final List<Entitlement> entitlements,
            final EntitlementsSynchronizationMetadata synchronizationMetadata) {
        database.beginTransaction();
        try {
            super.applySnapshot(entitlements, synchronizationMetadata);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    protected void onBeginSync() {
        execute(clearEntitlementsStatement);
    }

    @Override
    protected void onEndSync() {
        execute(clearMetadataStatement);
    }

    private void execute(final SharedSQLiteStatement statement) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public List<Long> insertEntitlements(final List<Entitlement> entitlement) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final List<Long> _result = entitlementInsertionAdapter.insertAndReturnIdsList(entitlement);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long persistMetadata(final EntitlementsSynchronizationMetadata synchronizationMetadata) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = metadataInsertionAdapter.insertAndReturnId(synchronizationMetadata);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Null when no sync has written the metadata row yet, or when the last sync cleared it.
     */
    @Override
    public EntitlementsSynchronizationMetadata getMetadata() {
        final String _sql = "SELECT * FROM entitlements_synchronization_metadata WHERE `unique` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, EntitlementsSynchronizationMetadataKt.SINGLE_ROW);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
            final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
            final int _cursorIndexOfElapsedTimeRemainingAllotment = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTimeRemainingAllotment");
            final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
            final EntitlementsSynchronizationMetadata _result;
            if (_cursor.moveToFirst()) {
                _result = new EntitlementsSynchronizationMetadata(
                        _cursor.getLong(_cursorIndexOfSystemTime),
                        _cursor.getLong(_cursorIndexOfElapsedTime),
                        _cursor.getLong(_cursorIndexOfElapsedTimeRemainingAllotment),
                        _cursor.getLong(_cursorIndexOfUnique));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void setMetadata(final EntitlementsSynchronizationMetadata metadata) {
        persistMetadata(metadata);
    }

    @Override
    public List<Entitlement> getEntitlements() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entitlements", 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return readEntitlements(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the stored entitlements at once and again after each write to the entitlements table.
     */
    @Override
    public Observable<List<Entitlement>> observeEntitlements() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM entitlements", 0);
        return RxRoom.createObservable(database, false, new String[]{"entitlements"}, new Callable<List<Entitlement>>() {
            @Override
            public List<Entitlement> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readEntitlements(_cursor);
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

    private List<Entitlement> readEntitlements(final Cursor _cursor) {
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
        final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
        final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentState");
        final List<Entitlement> _result = new ArrayList<Entitlement>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
            } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpIssuer;
            if (_cursor.isNull(_cursorIndexOfIssuer)) {
                _tmpIssuer = null;
            } else {
                _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
            }
            final DateBound _tmpExpires = expirationTypeConverter.deserialize(_cursor.getLong(_cursorIndexOfExpires));
            final int _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
            _result.add(new Entitlement(_tmpCode, _tmpIssuer, _tmpExpires, _tmpPaymentState));
        }
        return _result;
    }
}
