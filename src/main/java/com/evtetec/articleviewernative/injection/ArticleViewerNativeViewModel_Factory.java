/*
 * Yields the initial ArticleViewerNativeViewState, not a view model, by passing the article id to
 * ArticleViewerNativeMviModule.provideInitialState.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeViewState;

public final class ArticleViewerNativeViewModel_Factory implements dagger.internal.Factory<ArticleViewerNativeViewState> {
  private final ArticleViewerNativeMviModule module;

  /**
   * Queried on each get(), so each call builds the initial state for whatever id the provider
   * gives at that moment.
   */
  private final javax.inject.Provider<String> articleIdProvider;

  public ArticleViewerNativeViewModel_Factory(ArticleViewerNativeMviModule module,
      javax.inject.Provider<String> articleIdProvider) {
    this.module = module;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeViewModel_Factory create(ArticleViewerNativeMviModule module,
      javax.inject.Provider<String> articleIdProvider) {
    return new ArticleViewerNativeViewModel_Factory(module, articleIdProvider);
  }

  public static ArticleViewerNativeViewState provideViewModel(ArticleViewerNativeMviModule module,
      String articleId) {
    // checkNotNullFromProvides throws NullPointerException when provideInitialState returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInitialState(articleId));
  }

  @Override
  public ArticleViewerNativeViewState get() {
    return provideViewModel(module, articleIdProvider.get());
  }
}
