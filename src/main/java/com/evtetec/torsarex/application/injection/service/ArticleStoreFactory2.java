/*
 * Builds the article EntityStore, which takes a raw Article paired with its ContentAuthorization
 * and holds a Pair of Article2 and Integer keyed by String. get resolves five providers and passes
 * their values, with the module, to the static provide. provide calls
 * ArticleServiceModule.provideAssociatedEntityStore and fails on a null result.
 * ArticleStoreIFactory takes this same store type and narrows it to an EntityReader.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.ConnectivityService;
import com.evtetec.api.unison.raw.Article;
import com.evtetec.api.unison.raw.ArticleResponse;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.dtci.cuento.core.store.StorageWithAccessHistory;
import com.evtetec.torsarex.entitlement.dtci.TorsaRexDtciEntitlementRepository;
import com.evtetec.torsarex.repository.helper.AssociatedEntityStoreRegistry;
import com.evtetec.store.EntityStore;

import article.model.Article2;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

/**
 * Provide Article Entity Store
 */
public final class ArticleStoreFactory2 implements Factory<EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String>> {
  private final ArticleServiceModule module;

  /**
   * Its value type must match the store's second type argument, a Pair of Article2 and Integer,
   * and its key type must be String.
   */
  private final Provider<StorageWithAccessHistory<Pair<Article2, Integer>, String>> storageProvider;

  private final Provider<AssociatedEntityStoreRegistry> registryProvider;

  /**
   * A function from a String to a Single of ArticleResponse. It is handed to the module without
   * being invoked here.
   */
  private final Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider;

  private final Provider<TorsaRexDtciEntitlementRepository> repositoryProvider;

  private final Provider<ConnectivityService> connectivityProvider;

  public ArticleStoreFactory2(ArticleServiceModule module,
      Provider<StorageWithAccessHistory<Pair<Article2, Integer>, String>> storageProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider,
      Provider<TorsaRexDtciEntitlementRepository> repositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.registryProvider = registryProvider;
    this.fetcherProvider = fetcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static ArticleStoreFactory2 create(ArticleServiceModule module,
      Provider<StorageWithAccessHistory<Pair<Article2, Integer>, String>> storageProvider,
      Provider<AssociatedEntityStoreRegistry> registryProvider,
      Provider<Function1<String, Single<ArticleResponse>>> fetcherProvider,
      Provider<TorsaRexDtciEntitlementRepository> repositoryProvider,
      Provider<ConnectivityService> connectivityProvider) {
    return new ArticleStoreFactory2(module, storageProvider, registryProvider, fetcherProvider, repositoryProvider, connectivityProvider);
  }

  /**
   * Passes its five dependencies in the order provideAssociatedEntityStore declares them. A null
   * return makes Preconditions.checkNotNull throw NullPointerException instead of handing null on.
   */
  public static EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String> provide(
      ArticleServiceModule instance,
      StorageWithAccessHistory<Pair<Article2, Integer>, String> storage,
      AssociatedEntityStoreRegistry registry,
      Function1<String, Single<ArticleResponse>> fetcher,
      TorsaRexDtciEntitlementRepository repository,
      ConnectivityService connectivity) {
    return Preconditions.checkNotNull(instance.provideAssociatedEntityStore(storage, registry, fetcher, repository, connectivity));
  }

  /**
   * Each call queries all five providers in argument order before the module runs. Nothing is
   * kept, so repeated calls rebuild the store unless a provider or the module reuses instances.
   */
  @Override public EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String> get() {
    return provide(module, storageProvider.get(), registryProvider.get(), fetcherProvider.get(), repositoryProvider.get(), connectivityProvider.get());
  }
}
