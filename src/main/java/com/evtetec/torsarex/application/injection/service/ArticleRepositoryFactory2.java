package com.evtetec.torsarex.application.injection.service;

import com.evtetec.model.article.persistence.ArticleDownloadEntityReferenceDao;
import com.evtetec.model.article.persistence.ArticleDownloadRepository;

import article.ArticleDownloadService;
import article.model.ArticleRepository;

import gs.f_2;

/**
 * Builds the ArticleDownloadService from two repositories, the reference DAO and an
 * androidx.work.s_2 value.
 */
public final class ArticleRepositoryFactory2 extends Object implements gs.d_2<ArticleDownloadService> {
  private final ArticleServiceModule articleServiceModule;

  /**
   * Yields the ArticleDownloadRepository, the first module argument, despite the store name.
   */
  private final ws.b_2<ArticleDownloadRepository> articleStoreProvider;

  /**
   * Yields the ArticleRepository, the second argument. Its name and the one above are easy to swap
   * by mistake.
   */
  private final ws.b_2<ArticleRepository> articleApiProvider;

  /**
   * Yields the ArticleDownloadEntityReferenceDao, the third argument.
   */
  private final ws.b_2<ArticleDownloadEntityReferenceDao> articlePersistenceProvider;

  /**
   * Yields the androidx.work.s_2 value that is passed last to the module.
   */
  private final ws.b_2<androidx.work.s_2> workManagerProvider;

  public ArticleRepositoryFactory2(ArticleServiceModule articleServiceModule,
      ws.b_2<ArticleDownloadRepository> articleStoreProvider,
      ws.b_2<ArticleRepository> articleApiProvider,
      ws.b_2<ArticleDownloadEntityReferenceDao> articlePersistenceProvider,
      ws.b_2<androidx.work.s_2> workManagerProvider) {
    this.articleServiceModule = articleServiceModule;
    this.articleStoreProvider = articleStoreProvider;
    this.articleApiProvider = articleApiProvider;
    this.articlePersistenceProvider = articlePersistenceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static ArticleRepositoryFactory2 create(ArticleServiceModule articleServiceModule,
      ws.b_2<ArticleDownloadRepository> articleStoreProvider,
      ws.b_2<ArticleRepository> articleApiProvider,
      ws.b_2<ArticleDownloadEntityReferenceDao> articlePersistenceProvider,
      ws.b_2<androidx.work.s_2> workManagerProvider) {
    return new ArticleRepositoryFactory2(articleServiceModule, articleStoreProvider, articleApiProvider, articlePersistenceProvider, workManagerProvider);
  }

  public static ArticleDownloadService provideArticleRepository(
      ArticleServiceModule articleServiceModule, ArticleDownloadRepository articleStore,
      ArticleRepository articleApi, ArticleDownloadEntityReferenceDao articlePersistence,
      androidx.work.s_2 workManager) {
    return f_2.e(articleServiceModule.provideArticleDownloadService(articleStore, articleApi, articlePersistence, workManager));
  }

  /**
   * Every call reads all four providers in argument order and calls the module again. No service
   * is held here.
   */
  @Override
  public ArticleDownloadService get() {
    return provideArticleRepository(articleServiceModule, articleStoreProvider.get(), articleApiProvider.get(), articlePersistenceProvider.get(), workManagerProvider.get());
  }
}
