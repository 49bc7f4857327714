package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState;

/**
 * Yields the starting ArticleViewerNativeViewState, a state rather than a view model. It comes
 * from module.provideInitialState for the article id resolved on each get().
 */
public final class ArticleViewerNativeViewModel_Factory implements gs.d_2<ArticleViewerNativeViewState> {
  private final ArticleViewerNativeMviModule module;

  private final ws.b_2<String> articleIdProvider;

  public ArticleViewerNativeViewModel_Factory(ArticleViewerNativeMviModule module,
      ws.b_2<String> articleIdProvider) {
    this.module = module;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeViewModel_Factory create(ArticleViewerNativeMviModule module,
      ws.b_2<String> articleIdProvider) {
    return new ArticleViewerNativeViewModel_Factory(module, articleIdProvider);
  }

  public static ArticleViewerNativeViewState provideViewModel(ArticleViewerNativeMviModule module,
      String articleId) {
    return gs.f_2.e(module.provideInitialState(articleId));
  }

  @Override
  public ArticleViewerNativeViewState get() {
    return provideViewModel(module, articleIdProvider.get());
  }
}
