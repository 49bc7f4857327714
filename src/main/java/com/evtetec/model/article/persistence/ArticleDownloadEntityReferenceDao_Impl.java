/*
 * Maps ArticleDownloadEntityReference rows, each an article id, an entity id and an entity type,
 * to and from the article_download_entity_reference table through Room. The constructor builds
 * three statement adapters for insert, delete and update, and all three bind the same three fields
 * in the same order. The entity type is turned into text by the shared converter when binding and
 * turned back when reading rows. Insert and update run inside a transaction, either deferred in an
 * RxJava Single or straight away on the caller's thread. The two read queries bind their arguments
 * when the method is called and run against the database each time the returned Single is
 * subscribed.
 */
package com.evtetec.model.article.persistence;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArticleDownloadEntityReferenceDao_Impl implements ArticleDownloadEntityReferenceDao {
  /**
   * Shared by every adapter and query here; each write begins and ends its own transaction on it.
   */
  private final RoomDatabase database;

  private final androidx.room.EntityInsertionAdapter<ArticleDownloadEntityReference> insertionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDownloadEntityReference> deletionAdapter;

  private final androidx.room.EntityDeletionOrUpdateAdapter<ArticleDownloadEntityReference> updateAdapter;

  /**
   * One instance serves every bind and read path, so a type written by serialize is read back by
   * deserialize through the same mapping.
   */
  private final ArticleDownloadEntityReferenceTypeConverter converter = new ArticleDownloadEntityReferenceTypeConverter();

  public ArticleDownloadEntityReferenceDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ArticleDownloadEntityReference>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing unique or primary key is removed
        // and the new one written, so inserting the same reference twice leaves one row instead of
        // throwing.
        return "INSERT OR REPLACE INTO `article_download_entity_reference` (`articleId`,`entityId`,`entityType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ArticleDownloadEntityReference value) {
        if (value.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArticleId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        // The entity type is stored as the converter's string form, and a null from serialize
        // binds NULL.
        final String _tmp = ArticleDownloadEntityReferenceDao_Impl.this.converter.serialize(value.getEntityType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDownloadEntityReference>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when all three columns equal the bound values, so the whole
        // reference acts as the key.
        return "DELETE FROM `article_download_entity_reference` WHERE `articleId` = ? AND `entityId` = ? AND `entityType` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ArticleDownloadEntityReference value) {
        if (value.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArticleId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        final String _tmp = ArticleDownloadEntityReferenceDao_Impl.this.converter.serialize(value.getEntityType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ArticleDownloadEntityReference>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 3 are the new values and 4 to 6 select the row to change; OR ABORT
        // makes a constraint clash roll back this statement with an error.
        return "UPDATE OR ABORT `article_download_entity_reference` SET `articleId` = ?,`entityId` = ?,`entityType` = ? WHERE `articleId` = ? AND `entityId` = ? AND `entityType` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ArticleDownloadEntityReference value) {
        if (value.getArticleId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getArticleId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEntityId());
        }
        final String _tmp = ArticleDownloadEntityReferenceDao_Impl.this.converter.serialize(value.getEntityType());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // The WHERE half is bound from the same object as the SET half, so the row is found by its
        // current three values and written back with them.
        if (value.getArticleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getArticleId());
        }
        if (value.getEntityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEntityId());
        }
        final String _tmp_1 = ArticleDownloadEntityReferenceDao_Impl.this.converter.serialize(value.getEntityType());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public Single<Long> insertSingle(ArticleDownloadEntityReference reference) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        // The finally block runs on every exit, so endTransaction() follows beginTransaction() even when j throws. setTransactionSuccessful() is
        // reached only after j returns.
        try {
          long _result = insertionAdapter.insertAndReturnId(reference);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> countReferencesFromOtherArticles(final String articleId, final String entityId,
      final ArticleDownloadEntityReferenceType entityType) {
    // Counts rows naming the same entity and type under any article other than articleId, e.g.
    // rows (A,e1,T), (B,e1,T) and (C,e1,T) with articleId A give 2. A null articleId binds NULL,
    // and `!= NULL` is never true in SQL, so the count is then 0.
    final String _sql = "SELECT COUNT(1) FROM article_download_entity_reference WHERE articleId != ? and entityId = ? and entityType = ?";
    // The pooled query is bound here, outside the callable, so the arguments are fixed when the
    // method is called and reused on every subscription.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 2;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 3;
    final String _tmp = converter.serialize(entityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return androidx.room.RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // COUNT returns one row even when nothing matches, so the 0L fallback only covers a
          // cursor with no rows at all.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getLong(0);
          } else {
            _result = 0L;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<ArticleDownloadEntityReference>> getReferencesByEntity(final String entityId,
      final ArticleDownloadEntityReferenceType entityType) {
    // Returns every article's reference to one entity of one type, and an empty list when none
    // exist.
    final String _sql = "SELECT * FROM article_download_entity_reference WHERE entityId = ? and entityType = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    final String _tmp = converter.serialize(entityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return androidx.room.RxRoom.createSingle(new Callable<List<ArticleDownloadEntityReference>>() {
      @Override
      public List<ArticleDownloadEntityReference> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * returns them in table order; a missing
          // column throws instead of reading the wrong index.
          final int _cursorIndexOfArticleId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
          final int _cursorIndexOfEntityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfEntityType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          // The list is sized from the cursor's row count so adding the rows never makes it grow.
          final List<ArticleDownloadEntityReference> _result = new ArrayList<ArticleDownloadEntityReference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ArticleDownloadEntityReference _item;
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmpEntityId;
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final ArticleDownloadEntityReferenceType _tmpEntityType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEntityType);
            }
            // The stored text goes back through the same converter that serialize used when the
            // row was written.
            _tmpEntityType = converter.deserialize(_tmp);
            _item = new ArticleDownloadEntityReference(_tmpArticleId,_tmpEntityId,_tmpEntityType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns no converter classes, because this class creates its converter itself with new.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Integer> updateSingle(final ArticleDownloadEntityReference entity) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        database.beginTransaction();
        try {
          int _total = 0;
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
  public void delete(final ArticleDownloadEntityReference entity) {
    // Room's check against running this blocking call while a suspending transaction is open.
    database.assertNotSuspendingTransaction();
    // Runs on the caller's thread and blocks until the transaction ends.
    database.beginTransaction();
    try {
      deletionAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertAndGetId(final ArticleDownloadEntityReference entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(entity);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
