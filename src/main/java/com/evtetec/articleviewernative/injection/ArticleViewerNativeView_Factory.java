package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleViewerAction;

/**
 * Yields the first ArticleViewerAction, an action rather than a view. It comes from
 * module.provideInitialIntent for the article id resolved on each get().
 */
public final class ArticleViewerNativeView_Factory implements gs.d_2<ArticleViewerAction> {
  private final ArticleViewerNativeMviModule module;

  private final ws.b_2<String> articleIdProvider;

  public ArticleViewerNativeView_Factory(ArticleViewerNativeMviModule module,
      ws.b_2<String> articleIdProvider) {
    this.module = module;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeView_Factory create(ArticleViewerNativeMviModule module,
      ws.b_2<String> articleIdProvider) {
    return new ArticleViewerNativeView_Factory(module, articleIdProvider);
  }

  public static ArticleViewerAction provideView(ArticleViewerNativeMviModule module,
      String articleId) {
    return gs.f_2.e(module.provideInitialIntent(articleId));
  }

  @Override
  public ArticleViewerAction get() {
    return provideView(module, articleIdProvider.get());
  }
}
