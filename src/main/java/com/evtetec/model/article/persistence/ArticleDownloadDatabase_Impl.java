package com.evtetec.model.article.persistence;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ArticleDownloadDatabase_Impl extends ArticleDownloadDatabase {
  private volatile ArticleDownloadRepository _articleDownloadDao;

  private volatile ArticleDownloadEntityReferenceDao _articleDownloadReferenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_download` (`articleId` TEXT NOT NULL, `workId` TEXT NOT NULL, `downloadState` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_download_entity_reference` (`articleId` TEXT NOT NULL, `entityId` TEXT NOT NULL, `entityType` TEXT NOT NULL, PRIMARY KEY(`articleId`, `entityId`, `entityType`), FOREIGN KEY(`articleId`) REFERENCES `article_download`(`articleId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_article_download_entity_reference_articleId` ON `article_download_entity_reference` (`articleId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf6212d09e1c98838ef4a7c3f1477389')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `article_download`");
        db.execSQL("DROP TABLE IF EXISTS `article_download_entity_reference`");
        if (ArticleDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticleDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticleDownloadDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ArticleDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticleDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticleDownloadDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        ArticleDownloadDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        ArticleDownloadDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ArticleDownloadDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ArticleDownloadDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ArticleDownloadDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsArticleDownload = new HashMap<String, TableInfo.Column>(4);
        _columnsArticleDownload.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsArticleDownload.put("workId", new TableInfo.Column("workId", "TEXT", true, 0, null, 1));
        _columnsArticleDownload.put("downloadState", new TableInfo.Column("downloadState", "TEXT", true, 0, null, 1));
        _columnsArticleDownload.put("createdTimestamp", new TableInfo.Column("createdTimestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleDownload = new TableInfo("article_download", _columnsArticleDownload, _foreignKeysArticleDownload, _indicesArticleDownload);
        final TableInfo _existingArticleDownload = TableInfo.read(db, "article_download");
        if (! _infoArticleDownload.equals(_existingArticleDownload)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "article_download(com.evtetec.model.article.persistence.ArticleDownload).\n"
                  + " Expected:\n" + _infoArticleDownload + "\n"
                  + " Found:\n" + _existingArticleDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleDownloadEntityReference = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleDownloadEntityReference.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsArticleDownloadEntityReference.put("entityId", new TableInfo.Column("entityId", "TEXT", true, 2, null, 1));
        _columnsArticleDownloadEntityReference.put("entityType", new TableInfo.Column("entityType", "TEXT", true, 3, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleDownloadEntityReference = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysArticleDownloadEntityReference.add(new TableInfo.ForeignKey("article_download", "CASCADE", "NO ACTION",Arrays.asList("articleId"), Arrays.asList("articleId")));
        final HashSet<TableInfo.Index> _indicesArticleDownloadEntityReference = new HashSet<TableInfo.Index>(1);
        _indicesArticleDownloadEntityReference.add(new TableInfo.Index("index_article_download_entity_reference_articleId", false, Arrays.asList("articleId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleDownloadEntityReference = new TableInfo("article_download_entity_reference", _columnsArticleDownloadEntityReference, _foreignKeysArticleDownloadEntityReference, _indicesArticleDownloadEntityReference);
        final TableInfo _existingArticleDownloadEntityReference = TableInfo.read(db, "article_download_entity_reference");
        if (! _infoArticleDownloadEntityReference.equals(_existingArticleDownloadEntityReference)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "article_download_entity_reference(com.evtetec.model.article.persistence.ArticleDownloadEntityReference).\n"
                  + " Expected:\n" + _infoArticleDownloadEntityReference + "\n"
                  + " Found:\n" + _existingArticleDownloadEntityReference);
        }
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bf6212d09e1c98838ef4a7c3f1477389", "55fb295152aac23956aa18528968e0cd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `article_download`");
      _db.execSQL("DELETE FROM `article_download_entity_reference`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_download","article_download_entity_reference");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDownloadRepository.class, ArticleDownloadRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDownloadEntityReferenceDao.class, ArticleDownloadEntityReferenceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ArticleDownloadRepository articleDownloadDao() {
    if (_articleDownloadDao != null) {
      return _articleDownloadDao;
    } else {
      synchronized(this) {
        if(_articleDownloadDao == null) {
          _articleDownloadDao = new ArticleDownloadRepository_Impl(this);
        }
        return _articleDownloadDao;
      }
    }
  }

  @Override
  public ArticleDownloadEntityReferenceDao entityReferenceDao() {
    if (_articleDownloadReferenceDao != null) {
      return _articleDownloadReferenceDao;
    } else {
      synchronized(this) {
        if(_articleDownloadReferenceDao == null) {
          _articleDownloadReferenceDao = new ArticleDownloadEntityReferenceDao_Impl(this);
        }
        return _articleDownloadReferenceDao;
      }
    }
  }
}
