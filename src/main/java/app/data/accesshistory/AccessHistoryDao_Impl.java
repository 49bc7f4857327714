/*
 * Stores and queries access_history rows on a Room database; each row is keyed by an id and type
 * pair and carries a creation time and a last-access time. The constructor prepares reusable
 * adapters for insert, delete, full update and access-time update, plus one shared delete-by-key
 * statement; the methods bind values into these. Methods returning Single or Completable do
 * nothing until subscribed, then run their statement in a transaction or, for reads, through a
 * query. delete and insertAndGetId run immediately on the calling thread. Reads bind their
 * parameters when the method is called and release their query object only when its callable is
 * collected.
 */
package app.data.accesshistory;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import accesshistory.AccessHistory;
import accesshistory.AccessHistoryUpdate;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccessHistoryDao_Impl extends ItemRepository {
  /**
   * Supplies the transactions used by every adapter and statement below.
   */
  private final RoomDatabase database;

  /**
   * With INSERT OR REPLACE, an insert that hits a uniqueness constraint replaces the existing row
   * instead of failing.
   */
  private final EntityInsertionAdapter<AccessHistory> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<AccessHistory> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<AccessHistory> updateAdapter;

  /**
   * Writes only id, type and accessTime, so the matched row keeps its createdTime.
   */
  private final EntityDeletionOrUpdateAdapter<AccessHistoryUpdate> updateAccessTimeAdapter;

  /**
   * A single prepared statement used by findItem; each use is bracketed by acquire and release.
   */
  private final SharedSQLiteStatement deleteStatement;

  public AccessHistoryDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AccessHistory>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `access_history` (`id`,`type`,`createdTime`,`accessTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessHistory entity) {
        // A null id or type is bound as SQL NULL, while the two time columns are primitives and
        // are always bound.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindLong(3, entity.getCreatedTime());
        statement.bindLong(4, entity.getAccessTime());
      }
    };
    // Rows are matched on both id and type, so two rows with the same id but different types are
    // separate targets.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AccessHistory>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `access_history` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessHistory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AccessHistory>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `access_history` SET `id` = ?,`type` = ?,`createdTime` = ?,`accessTime` = ? WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessHistory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        statement.bindLong(3, entity.getCreatedTime());
        statement.bindLong(4, entity.getAccessTime());
        // Parameters 5 and 6 repeat id and type for the WHERE clause. Because SET writes the same
        // id and type back, this adapter never changes a row's key. For example, id "a" and type
        // "t" bind a, t, createdTime, accessTime, a, t.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getType());
        }
      }
    };
    this.updateAccessTimeAdapter = new EntityDeletionOrUpdateAdapter<AccessHistoryUpdate>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `access_history` SET `id` = ?,`type` = ?,`accessTime` = ? WHERE `id` = ? AND `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AccessHistoryUpdate entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        // Parameter 3 is accessTime alone; createdTime has no slot in this statement.
        statement.bindLong(3, entity.getAccessTime());
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM access_history WHERE id = ? and type = ?";
      }
    };
  }

  /**
   * Returns an empty list: no type converters are declared for these columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Emits the row id from insertAndReturnId. Each subscription runs a new insert.
   */
  @Override
  public Single<Long> insertSingle(final AccessHistory access) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() {
        // The adapter call runs between beginTransaction() and setTransactionSuccessful(). endTransaction() sits in finally, so it runs on success
        // and on a throw, while setTransactionSuccessful() is skipped if the insert throws.
        database.beginTransaction();
        try {
          long _result = insertAdapter.insertAndReturnId(access);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * When subscribed, runs the shared delete statement for the given id and type and completes with
   * no value; if no row matches, nothing is deleted.
   */
  @Override
  public Completable findItem(final String id, final String type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        if (id == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, id);
        }
        if (type == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, type);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<Boolean> hasItem(final String id, final String type) {
    // Parameters are bound here, when hasItem is called, although the query itself runs later on
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM access_history WHERE id = ? and type = ?)", 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (type == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, type);
    }
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            // EXISTS yields one row holding 1 or 0, so a match gives 1 and so true; if no row
            // comes back at all, the result falls back to false.
            _result = _cursor.getInt(0) != 0;
          } else {
            _result = false;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // release() is called from finalize, so it runs only when the callable is garbage collected, not
        // after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> listIdsByType(final long timeStamp, final String type) {
    // The comparison is strict: with timeStamp 1000, a row accessed at 999 is listed but one
    // accessed at 1000 is not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM access_history WHERE type = ? and accessTime < ?", 2);
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    _statement.bindLong(2, timeStamp);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // getCount presizes the list. A NULL id is kept as a null element rather than skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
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
  public Single<List<AccessHistory>> getAll() {
    // Ascending accessTime puts the least recently accessed rows first.
    final String _sql = "SELECT * FROM access_history ORDER BY accessTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AccessHistory>>() {
      @Override
      public List<AccessHistory> call() {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the table's column order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor,"id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor,"type");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(_cursor,"createdTime");
          final int _cursorIndexOfAccessTime = CursorUtil.getColumnIndex(_cursor,"accessTime");
          final List<AccessHistory> _result = new ArrayList<AccessHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            final long _tmpAccessTime;
            _tmpAccessTime = _cursor.getLong(_cursorIndexOfAccessTime);
            final AccessHistory _item = new AccessHistory(_tmpId,_tmpType,_tmpCreatedTime,_tmpAccessTime);
            _result.add(_item);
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

  /**
   * Emits how many rows the access-time update changed: 0 when no row has the given id and type.
   */
  @Override
  public Single<Integer> updateItem(final AccessHistoryUpdate update) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        database.beginTransaction();
        try {
          int _total = updateAccessTimeAdapter.handle( update);
          database.setTransactionSuccessful();
          return _total;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateSingle(final AccessHistory entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of updated rows. A constraint failure under UPDATE OR ABORT
          // throws, so setTransactionSuccessful is skipped and the transaction rolls back.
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
  public void delete(final AccessHistory entity) {
    // Runs synchronously on the caller's thread. Room's assertNotSuspendingTransaction guards
    // against this blocking call being made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * A synchronous counterpart of insertSingle that returns the inserted row id directly.
   */
  @Override
  public long insertAndGetId(final AccessHistory entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
