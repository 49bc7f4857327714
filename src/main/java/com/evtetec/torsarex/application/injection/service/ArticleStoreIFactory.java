/*
 * Turns the full article EntityStore from graphProvider into an EntityReader over a Pair of
 * Article2 and Integer keyed by String, through ArticleServiceModule.provideEntityStore. It needs
 * the store's three type arguments to match exactly those ArticleStoreFactory2 provides.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.api.unison.raw.Article;
import com.evtetec.api.unison.raw.ContentAuthorization;
import com.evtetec.store.EntityReader;
import com.evtetec.store.EntityStore;

import article.model.Article2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Pair;

/**
 * Provide Article Entity Store
 */
public final class ArticleStoreIFactory implements Factory<EntityReader<Pair<Article2, Integer>, String>> {
  private final ArticleServiceModule module;

  /**
   * Only read inside get, so the full store is not requested until a reader is.
   */
  private final Provider<EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String>> graphProvider;

  public ArticleStoreIFactory(ArticleServiceModule module,
      Provider<EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String>> graphProvider) {
    this.module = module;
    this.graphProvider = graphProvider;
  }

  public static ArticleStoreIFactory create(ArticleServiceModule module,
      Provider<EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String>> graphProvider) {
    return new ArticleStoreIFactory(module, graphProvider);
  }

  public static EntityReader<Pair<Article2, Integer>, String> provide(
      ArticleServiceModule instance,
      EntityStore<Pair<Article, ContentAuthorization>, Pair<Article2, Integer>, String> graph) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideEntityStore(graph));
  }

  @Override public EntityReader<Pair<Article2, Integer>, String> get() {
    return provide(module, graphProvider.get());
  }
}
