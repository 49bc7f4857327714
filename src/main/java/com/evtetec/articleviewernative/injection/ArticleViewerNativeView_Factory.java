/*
 * Yields the initial ArticleViewerAction, not a view, from
 * ArticleViewerNativeMviModule.provideInitialIntent given the article id.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.view.ArticleViewerAction;

public final class ArticleViewerNativeView_Factory implements dagger.internal.Factory<ArticleViewerAction> {
  private final ArticleViewerNativeMviModule module;

  /**
   * The same String article id input that ArticleViewerNativeViewModel_Factory takes, resolved on
   * each get().
   */
  private final javax.inject.Provider<String> articleIdProvider;

  public ArticleViewerNativeView_Factory(ArticleViewerNativeMviModule module,
      javax.inject.Provider<String> articleIdProvider) {
    this.module = module;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeView_Factory create(ArticleViewerNativeMviModule module,
      javax.inject.Provider<String> articleIdProvider) {
    return new ArticleViewerNativeView_Factory(module, articleIdProvider);
  }

  public static ArticleViewerAction provideView(ArticleViewerNativeMviModule module,
      String articleId) {
    // A null intent from the module makes checkNotNullFromProvides throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInitialIntent(articleId));
  }

  @Override
  public ArticleViewerAction get() {
    return provideView(module, articleIdProvider.get());
  }
}
