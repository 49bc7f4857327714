/*
 * Turns an EventBusSource and an article id into the ArticleViewerAction stream built by
 * ArticleViewerNativeMviModule.provideActivityResultObservable. Both inputs are resolved again on
 * each get().
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleViewerAction;
import app.event.EventBusSource;

/**
 * Yields the io.reactivex.Observable of ArticleViewerAction built by module.provideActivityResultObservable.
 * ArticleViewerNativeProcessor_Factory yields the same type, so a consumer gets one stream or the
 * other by binding, not by type.
 */
public final class ArticleViewerNativeStore_Factory implements dagger.internal.Factory<io.reactivex.Observable<ArticleViewerAction>> {
  private final ArticleViewerNativeMviModule module;

  private final javax.inject.Provider<EventBusSource> eventBusSourceProvider;

  /**
   * The article id as a String. ArticleViewerNativeUrl_Factory is the factory in this package that
   * yields a String, read from a Bundle through getArticleIdFromBundle.
   */
  private final javax.inject.Provider<String> articleIdProvider;

  public ArticleViewerNativeStore_Factory(ArticleViewerNativeMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider, javax.inject.Provider<String> articleIdProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeStore_Factory create(ArticleViewerNativeMviModule module,
      javax.inject.Provider<EventBusSource> eventBusSourceProvider, javax.inject.Provider<String> articleIdProvider) {
    return new ArticleViewerNativeStore_Factory(module, eventBusSourceProvider, articleIdProvider);
  }

  public static io.reactivex.Observable<ArticleViewerAction> provideStore(ArticleViewerNativeMviModule module,
      EventBusSource eventBusSource, String articleId) {
    // A null Observable from the module is rejected with a NullPointerException by
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideActivityResultObservable(eventBusSource, articleId));
  }

  @Override
  public io.reactivex.Observable<ArticleViewerAction> get() {
    // eventBusSourceProvider is queried before articleIdProvider. Each get() returns whatever
    // Observable the module builds for that pair, with no caching in this class.
    return provideStore(module, eventBusSourceProvider.get(), articleIdProvider.get());
  }
}
