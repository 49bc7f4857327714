package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleViewerAction;
import app.event.EventBusSource;

/**
 * Yields the hs.p_2 of ArticleViewerAction built by module.provideActivityResultObservable.
 * ArticleViewerNativeProcessor_Factory yields the same type, so a consumer gets one stream or the
 * other by binding, not by type.
 */
public final class ArticleViewerNativeStore_Factory implements gs.d_2<hs.p_2<ArticleViewerAction>> {
  private final ArticleViewerNativeMviModule module;

  private final ws.b_2<EventBusSource> eventBusSourceProvider;

  private final ws.b_2<String> articleIdProvider;

  public ArticleViewerNativeStore_Factory(ArticleViewerNativeMviModule module,
      ws.b_2<EventBusSource> eventBusSourceProvider, ws.b_2<String> articleIdProvider) {
    this.module = module;
    this.eventBusSourceProvider = eventBusSourceProvider;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeStore_Factory create(ArticleViewerNativeMviModule module,
      ws.b_2<EventBusSource> eventBusSourceProvider, ws.b_2<String> articleIdProvider) {
    return new ArticleViewerNativeStore_Factory(module, eventBusSourceProvider, articleIdProvider);
  }

  public static hs.p_2<ArticleViewerAction> provideStore(ArticleViewerNativeMviModule module,
      EventBusSource eventBusSource, String articleId) {
    return gs.f_2.e(module.provideActivityResultObservable(eventBusSource, articleId));
  }

  /**
   * The event bus source is resolved before the article id. A throw from either stops the call
   * before the module runs.
   */
  @Override
  public hs.p_2<ArticleViewerAction> get() {
    return provideStore(module, eventBusSourceProvider.get(), articleIdProvider.get());
  }
}
