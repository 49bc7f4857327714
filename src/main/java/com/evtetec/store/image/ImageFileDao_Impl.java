package com.evtetec.store.image;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.persistence.UriTypeConverter;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes rows of image_file, keyed by uri and bucketedWidth. uri and bucketedWidth are
 * stored as text through their converters, the initialization vector as a blob.
 */
public final class ImageFileDao_Impl implements ImageFileDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ImageFile> insertionAdapter;

    private final UriTypeConverter uriTypeConverter = new UriTypeConverter();

    private final BucketedWidthTypeConverter bucketedWidthTypeConverter = new BucketedWidthTypeConverter();

    private final EntityDeletionOrUpdateAdapter<ImageFile> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<ImageFile> updateAdapter;

    private final SharedSQLiteStatement deleteByUriStatement;

    private final SharedSQLiteStatement deleteEntryStatement;

    public ImageFileDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ImageFile>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `image_file` (`uri`,`bucketedWidth`,`fileName`,`encryptionInitializationVector`,`createdTimestamp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageFile value) {
                bindImageFile(stmt, value);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ImageFile>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `image_file` WHERE `uri` = ? AND `bucketedWidth` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageFile value) {
                stmt.bindString(1, uriTypeConverter.serialize(value.getUri()));
                stmt.bindString(2, bucketedWidthTypeConverter.serialize(value.getBucketedWidth()));
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ImageFile>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `image_file` SET `uri` = ?,`bucketedWidth` = ?,`fileName` = ?,`encryptionInitializationVector` = ?,`createdTimestamp` = ? WHERE `uri` = ? AND `bucketedWidth` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageFile value) {
                bindImageFile(stmt, value);
                stmt.bindString(6, uriTypeConverter.serialize(value.getUri()));
                stmt.bindString(7, bucketedWidthTypeConverter.serialize(value.getBucketedWidth()));
            }
        };
        this.deleteByUriStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM image_file WHERE uri = ?";
            }
        };
        this.deleteEntryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM image_file WHERE uri = ? AND bucketedWidth = ?";
            }
        };
    }

    private void bindImageFile(SupportSQLiteStatement stmt, ImageFile value) {
        stmt.bindString(1, uriTypeConverter.serialize(value.getUri()));
        stmt.bindString(2, bucketedWidthTypeConverter.serialize(value.getBucketedWidth()));
        stmt.bindString(3, value.getFileName());
        if (value.getEncryptionInitializationVector() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindBlob(4, value.getEncryptionInitializationVector());
        }
        stmt.bindLong(5, value.getCreatedTimestamp());
    }

    /**
     * Empty because both converters are created as fields of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Long> insertSingle(final ImageFile entity) {
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> updateSingle(final ImageFile entity) {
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
    public void delete(final ImageFile entity) {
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
    public long insertAndGetId(final ImageFile entity) {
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

    @Override
    public Maybe<ImageFile> observeImage(final Uri uri, final ImageFile.BucketedWidth bucketedWidth) {
        final String _sql = "SELECT * FROM image_file WHERE uri = ? AND bucketedWidth = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, uriTypeConverter.serialize(uri));
        _statement.bindString(2, bucketedWidthTypeConverter.serialize(bucketedWidth));
        return Maybe.fromCallable(new Callable<ImageFile>() {
            @Override
            public ImageFile call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    ImageFile _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = readImageFile(_cursor);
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
    public Completable delete(final Uri url) {
        return executeDelete(deleteByUriStatement, url, null);
    }

    @Override
    public Single<List<ImageFile>> findByFileName(final String fileName) {
        final String _sql = "SELECT * FROM image_file WHERE fileName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, fileName);
        return RxRoom.createSingle(new Callable<List<ImageFile>>() {
            @Override
            public List<ImageFile> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<ImageFile> _result = new ArrayList<ImageFile>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readImageFile(_cursor));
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
     * Called once an image's file is gone (ImageFileStorage.deleteFileEntry): the entry for this
     * uri and width is removed, so the image reads as absent.
     */
    @Override
    public Completable save(final Uri uri, final ImageFile.BucketedWidth bucketedWidth) {
        return executeDelete(deleteEntryStatement, uri, bucketedWidth);
    }

    @Override
    public Single<Long> countImages(final Uri uri, final ImageFile.BucketedWidth bucketedWidth) {
        final String _sql = "SELECT COUNT(1) FROM image_file WHERE uri = ? AND bucketedWidth = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, uriTypeConverter.serialize(uri));
        _statement.bindString(2, bucketedWidthTypeConverter.serialize(bucketedWidth));
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        return _cursor.getLong(0);
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    private Completable executeDelete(final SharedSQLiteStatement statement, final Uri uri, final ImageFile.BucketedWidth bucketedWidth) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = statement.acquire();
                _stmt.bindString(1, uriTypeConverter.serialize(uri));
                if (bucketedWidth != null) {
                    _stmt.bindString(2, bucketedWidthTypeConverter.serialize(bucketedWidth));
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    statement.release(_stmt);
                }
            }
        });
    }

    private ImageFile readImageFile(Cursor _cursor) {
        final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
        final int _cursorIndexOfBucketedWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketedWidth");
        final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
        final int _cursorIndexOfVector = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptionInitializationVector");
        final int _cursorIndexOfCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTimestamp");
        final Uri _tmpUri = uriTypeConverter.deserialize(_cursor.getString(_cursorIndexOfUri));
        final ImageFile.BucketedWidth _tmpBucketedWidth = bucketedWidthTypeConverter.deserialize(_cursor.getString(_cursorIndexOfBucketedWidth));
        final String _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final byte[] _tmpVector = _cursor.isNull(_cursorIndexOfVector) ? null : _cursor.getBlob(_cursorIndexOfVector);
        final long _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
        return new ImageFile(_tmpUri, _tmpBucketedWidth, _tmpFileName, _tmpVector, _tmpCreatedTimestamp);
    }
}
