/*
 * Builds the article storage cache, typed StorageWithAccessHistory<Pair<Article2, Integer>,
 * String>, from an ArticleDao and an ItemRepository via
 * ArticleServiceModule.provideArticleStorageCache. Both inputs are drawn from providers only when
 * get runs. The same ArticleDao type is also consumed by ArticleCoordinatorFactory.
 */
package com.evtetec.torsarex.application.injection.service;

import app.data.accesshistory.ItemRepository;

import article.model.Article2;

import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.model.article.persistence.ArticleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

import javax.inject.Provider;

public final class ArticleStorageFactory implements Factory<StorageWithAccessHistory<
    Pair<Article2, Integer>, String>> {
  private final ArticleServiceModule module;

  private final Provider<ArticleDao> articleDaoProvider;

  private final Provider<ItemRepository> itemRepositoryProvider;

  public ArticleStorageFactory(
      ArticleServiceModule module,
      Provider<ArticleDao> articleDaoProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    this.module = module;
    this.articleDaoProvider = articleDaoProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
  }

  public static ArticleStorageFactory create(
      ArticleServiceModule module,
      Provider<ArticleDao> articleDaoProvider,
      Provider<ItemRepository> itemRepositoryProvider) {
    return new ArticleStorageFactory(module, articleDaoProvider, itemRepositoryProvider);
  }

  /**
   * Order matters: the dao is the module's first argument and the item repository the second. A
   * null result throws a NullPointerException.
   */
  public static StorageWithAccessHistory<Pair<Article2, Integer>, String> provideArticleStorage(
      ArticleServiceModule instance,
      ArticleDao articleDao,
      ItemRepository itemRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideArticleStorageCache(articleDao, itemRepository));
  }

  @Override
  public StorageWithAccessHistory<Pair<Article2, Integer>, String> get() {
    // Each call asks both providers again and builds a new storage through the module.
    return provideArticleStorage(
        module, articleDaoProvider.get(), itemRepositoryProvider.get());
  }
}
