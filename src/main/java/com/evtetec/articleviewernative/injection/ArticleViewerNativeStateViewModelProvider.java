package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeReducer;

import article.ArticleViewerConfiguration;

/**
 * Supplies the ArticleViewerNativeReducer that provideViewStateFactory builds from the article
 * viewer configuration.
 */
public final class ArticleViewerNativeStateViewModelProvider implements gs.d_2<ArticleViewerNativeReducer> {
  private final ArticleViewerNativeViewModelModule module;

  private final ws.b_2<ArticleViewerConfiguration> dependencyProvider;

  public ArticleViewerNativeStateViewModelProvider(ArticleViewerNativeViewModelModule module, ws.b_2<ArticleViewerConfiguration> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ArticleViewerNativeStateViewModelProvider create(ArticleViewerNativeViewModelModule module, ws.b_2<ArticleViewerConfiguration> dependencyProvider) {
    return new ArticleViewerNativeStateViewModelProvider(module, dependencyProvider);
  }

  public static ArticleViewerNativeReducer provideInstance(ArticleViewerNativeViewModelModule module, ArticleViewerConfiguration configuration) {
    return gs.f_2.e(module.provideViewStateFactory(configuration));
  }

  @Override
  public ArticleViewerNativeReducer get() {
    // The configuration is fetched from its provider on every call, so each reducer is built from
    // whatever that provider yields at that moment.
    return provideInstance(module, dependencyProvider.get());
  }
}
