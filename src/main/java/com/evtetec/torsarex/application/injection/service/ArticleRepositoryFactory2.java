/*
 * Supplies a DownloadRepository on demand. It pulls one value from each of four providers and
 * hands them, with the held ArticleServiceModule, to provideArticleDownloadService. The static
 * create and provideArticleRepository let a caller build either the factory or the value directly.
 * get() chains the two: it reads every provider and then calls the static method. A null result
 * from the module stops with a NullPointerException from Preconditions.checkNotNullFromProvides.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;

import article.model.DownloadRepository;
import article.model.ArticleRepository;

import dagger.internal.Preconditions;

/**
 * Builds the ArticleDownloadService from two repositories, the reference DAO and an
 * androidx.work.WorkManager value.
 */
public final class ArticleRepositoryFactory2 extends Object implements dagger.internal.Factory<DownloadRepository> {
  /**
   * Set once in the constructor and used as the receiver on every call; the constructor does not
   * check it for null.
   */
  private final ArticleServiceModule articleServiceModule;

  /**
   * Yields the ArticleDownloadRepository that the module receives as its first argument.
   */
  private final javax.inject.Provider<ArticleDownloadRepository> articleStoreProvider;

  /**
   * Yields the ArticleRepository that the module receives second.
   */
  private final javax.inject.Provider<ArticleRepository> articleApiProvider;

  /**
   * Yields the ArticleDownloadEntityReferenceDao that the module receives third.
   */
  private final javax.inject.Provider<ArticleDownloadEntityReferenceDao> articlePersistenceProvider;

  /**
   * Yields the androidx.work.WorkManager value that is passed last to the module.
   */
  private final javax.inject.Provider<androidx.work.WorkManager> workManagerProvider;

  public ArticleRepositoryFactory2(ArticleServiceModule articleServiceModule,
      javax.inject.Provider<ArticleDownloadRepository> articleStoreProvider,
      javax.inject.Provider<ArticleRepository> articleApiProvider,
      javax.inject.Provider<ArticleDownloadEntityReferenceDao> articlePersistenceProvider,
      javax.inject.Provider<androidx.work.WorkManager> workManagerProvider) {
    this.articleServiceModule = articleServiceModule;
    this.articleStoreProvider = articleStoreProvider;
    this.articleApiProvider = articleApiProvider;
    this.articlePersistenceProvider = articlePersistenceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static ArticleRepositoryFactory2 create(ArticleServiceModule articleServiceModule,
      javax.inject.Provider<ArticleDownloadRepository> articleStoreProvider,
      javax.inject.Provider<ArticleRepository> articleApiProvider,
      javax.inject.Provider<ArticleDownloadEntityReferenceDao> articlePersistenceProvider,
      javax.inject.Provider<androidx.work.WorkManager> workManagerProvider) {
    return new ArticleRepositoryFactory2(articleServiceModule, articleStoreProvider, articleApiProvider, articlePersistenceProvider, workManagerProvider);
  }

  public static DownloadRepository provideArticleRepository(
      ArticleServiceModule articleServiceModule, ArticleDownloadRepository articleStore,
      ArticleRepository articleApi, ArticleDownloadEntityReferenceDao articlePersistence,
      androidx.work.WorkManager workManager) {
    // Arguments reach the module by position and unchanged; a null result throws
    // NullPointerException instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(articleServiceModule.provideArticleDownloadService(articleStore, articleApi, articlePersistence, workManager));
  }

  @Override
  public DownloadRepository get() {
    // Nothing is cached here. Each call reads all four providers, left to right in Java's argument
    // order, and then calls the module again, so any sharing of instances is up to the providers
    // and the module.
    return provideArticleRepository(articleServiceModule, articleStoreProvider.get(), articleApiProvider.get(), articlePersistenceProvider.get(), workManagerProvider.get());
  }
}
