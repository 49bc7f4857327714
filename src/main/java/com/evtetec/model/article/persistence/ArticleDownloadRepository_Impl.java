package com.evtetec.model.article.persistence;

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
 * Reads and writes rows of article_download, one per downloaded article, keyed by articleId.
 */
public final class ArticleDownloadRepository_Impl implements ArticleDownloadRepository {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ArticleDownload> insertionAdapter;

    private final UuidTypeConverter uuidTypeConverter = new UuidTypeConverter();

    private final DownloadStateTypeConverter downloadStateTypeConverter = new DownloadStateTypeConverter();

    private final EntityDeletionOrUpdateAdapter<ArticleDownload> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<ArticleDownload> updateAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public ArticleDownloadRepository_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ArticleDownload>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `article_download` (`articleId`,`workId`,`downloadState`,`createdTimestamp`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleDownload value) {
                if (value.getArticleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArticleId());
                }
                String _tmp;
                _tmp = ArticleDownloadRepository_Impl.this.uuidTypeConverter.serialize(value.getWorkId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = ArticleDownloadRepository_Impl.this.downloadStateTypeConverter.serialize(value.getDownloadState());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                stmt.bindLong(4, value.getCreatedTimestamp());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArticleDownload>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `article_download` WHERE `articleId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleDownload value) {
                if (value.getArticleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArticleId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArticleDownload>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `article_download` SET `articleId` = ?,`workId` = ?,`downloadState` = ?,`createdTimestamp` = ? WHERE `articleId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArticleDownload value) {
                if (value.getArticleId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArticleId());
                }
                String _tmp;
                _tmp = ArticleDownloadRepository_Impl.this.uuidTypeConverter.serialize(value.getWorkId());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                String _tmp_1;
                _tmp_1 = ArticleDownloadRepository_Impl.this.downloadStateTypeConverter.serialize(value.getDownloadState());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                stmt.bindLong(4, value.getCreatedTimestamp());
                if (value.getArticleId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getArticleId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM article_download WHERE articleId = ?";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Long> insertSingle(ArticleDownload articleDownload) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ArticleDownloadRepository_Impl.this.database.beginTransaction();
                try {
                    final Long _result = ArticleDownloadRepository_Impl.this.insertionAdapter.insertAndReturnId(articleDownload);
                    ArticleDownloadRepository_Impl.this.database.setTransactionSuccessful();
                    return _result;
                } finally {
                    ArticleDownloadRepository_Impl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateSingle(ArticleDownload articleDownload) {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                ArticleDownloadRepository_Impl.this.database.beginTransaction();
                try {
                    int _total = 0;
                    _total += ArticleDownloadRepository_Impl.this.updateAdapter.handle(articleDownload);
                    ArticleDownloadRepository_Impl.this.database.setTransactionSuccessful();
                    return _total;
                } finally {
                    ArticleDownloadRepository_Impl.this.database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteArticle(String articleId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = ArticleDownloadRepository_Impl.this.deleteStatement.acquire();
                if (articleId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, articleId);
                }
                ArticleDownloadRepository_Impl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    ArticleDownloadRepository_Impl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    ArticleDownloadRepository_Impl.this.database.endTransaction();
                    ArticleDownloadRepository_Impl.this.deleteStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Observable<ArticleDownload> getArticleDownload(final String articleId) {
        final String _sql = "SELECT * FROM article_download WHERE articleId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (articleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, articleId);
        }
        return RxRoom.createObservable(this.database, false, new String[]{"article_download"}, new Callable<ArticleDownload>() {
            @Override
            public ArticleDownload call() throws Exception {
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");

                    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");

                    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");

                    final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");

                    ArticleDownload _result = null;
                    if (_cursor.moveToFirst()) {
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        }
                        else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        final UUID _tmpWorkId;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWorkId)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkId);
                        }
                        _tmpWorkId = ArticleDownloadRepository_Impl.this.uuidTypeConverter.deserialize(_tmp);
                        final DownloadState _tmpDownloadState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDownloadState);
                        }
                        _tmpDownloadState = ArticleDownloadRepository_Impl.this.downloadStateTypeConverter.deserialize(_tmp_1);
                        final long _tmpCreatedTimestamp;
                        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        _result = new ArticleDownload(_tmpArticleId,_tmpWorkId,_tmpDownloadState,_tmpCreatedTimestamp);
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
    public Maybe<ArticleDownload> observeArticleDownload(final String articleId) {
        final String _sql = "SELECT * FROM article_download WHERE articleId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (articleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, articleId);
        }
        return Maybe.fromCallable(new Callable<ArticleDownload>() {
            @Override
            public ArticleDownload call() throws Exception {
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");

                    final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");

                    final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");

                    final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");

                    ArticleDownload _result = null;
                    if (_cursor.moveToFirst()) {
                        final String _tmpArticleId;
                        if (_cursor.isNull(_cursorIndexOfArticleId)) {
                            _tmpArticleId = null;
                        }
                        else {
                            _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
                        }
                        final UUID _tmpWorkId;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfWorkId)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getString(_cursorIndexOfWorkId);
                        }
                        _tmpWorkId = ArticleDownloadRepository_Impl.this.uuidTypeConverter.deserialize(_tmp);
                        final DownloadState _tmpDownloadState;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDownloadState);
                        }
                        _tmpDownloadState = ArticleDownloadRepository_Impl.this.downloadStateTypeConverter.deserialize(_tmp_1);
                        final long _tmpCreatedTimestamp;
                        _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
                        _result = new ArticleDownload(_tmpArticleId,_tmpWorkId,_tmpDownloadState,_tmpCreatedTimestamp);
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
    public Single<Long> getArticleCreatedTimestamp(final String articleId) {
        final String _sql = "SELECT COALESCE(MAX(createdTimestamp), 0) FROM article_download WHERE articleId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (articleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, articleId);
        }
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    Long _result = 0L;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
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
    public Single<List<String>> getArticleIds() {
        final String _sql = "SELECT articleId FROM article_download";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item_1;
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
    public Single<List<String>> getIssueIds() {
        final String _sql = "SELECT DISTINCT entityId FROM article_download_entity_reference WHERE entityType = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, ArticleDownloadEntityReferenceType.ISSUE.name());
        return RxRoom.createSingle(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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
    public Single<List<String>> downloadingArticleIds(DownloadState downloadState1, DownloadState downloadState2) {
        final DownloadState[] downloadState = new DownloadState[] {downloadState1, downloadState2};
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT articleId FROM article_download WHERE downloadState IN (");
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
                final Cursor _cursor = DBUtil.query(ArticleDownloadRepository_Impl.this.database, _statement, false, null);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item_1;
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
    public void delete(final ArticleDownload entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insertAndGetId(final ArticleDownload entity) {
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
