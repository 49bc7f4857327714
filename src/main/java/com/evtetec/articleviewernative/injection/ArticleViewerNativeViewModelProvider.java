package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeSideEffectFactory;

/**
 * Builds the side effect factory from the view model module. The dependencies are fetched from
 * their provider on each get(), not when this object is constructed.
 */
public final class ArticleViewerNativeViewModelProvider implements gs.d_2<ArticleViewerNativeSideEffectFactory> {
  private final ArticleViewerNativeViewModelModule module;

  private final ws.b_2<ArticleViewerNativeDependencies> dependencyProvider;

  public ArticleViewerNativeViewModelProvider(ArticleViewerNativeViewModelModule module, ws.b_2<ArticleViewerNativeDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ArticleViewerNativeViewModelProvider create(ArticleViewerNativeViewModelModule module, ws.b_2<ArticleViewerNativeDependencies> dependencyProvider) {
    return new ArticleViewerNativeViewModelProvider(module, dependencyProvider);
  }

  /**
   * This static form lets a caller that already holds the dependencies build the factory without a
   * provider.
   */
  public static ArticleViewerNativeSideEffectFactory provideInstance(ArticleViewerNativeViewModelModule module, ArticleViewerNativeDependencies dependencies) {
    return gs.f_2.e(module.provideSideEffectFactory(dependencies));
  }

  @Override
  public ArticleViewerNativeSideEffectFactory get() {
    return provideInstance(module, dependencyProvider.get());
  }
}
