/*
 * Builds the ArticleViewerNativeSideEffectFactory from ArticleViewerNativeDependencies through
 * provideSideEffectFactory, as a Dagger Factory. Unlike the providers that are handed a component
 * directly, this one receives the dependencies through a Provider, so it fetches them again on
 * each get().
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeSideEffectFactory;

/**
 * The class name says view model, but the product is the side-effect factory.
 */
public final class ArticleViewerNativeViewModelProvider implements dagger.internal.Factory<ArticleViewerNativeSideEffectFactory> {
  private final ArticleViewerNativeViewModelModule module;

  private final javax.inject.Provider<ArticleViewerNativeDependencies> dependencyProvider;

  public ArticleViewerNativeViewModelProvider(ArticleViewerNativeViewModelModule module, javax.inject.Provider<ArticleViewerNativeDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ArticleViewerNativeViewModelProvider create(ArticleViewerNativeViewModelModule module, javax.inject.Provider<ArticleViewerNativeDependencies> dependencyProvider) {
    return new ArticleViewerNativeViewModelProvider(module, dependencyProvider);
  }

  public static ArticleViewerNativeSideEffectFactory provideInstance(ArticleViewerNativeViewModelModule module, ArticleViewerNativeDependencies dependencies) {
    // By type, the result feeds the viewModel input of ArticleViewerNativePresenterProvider; a
    // null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory(dependencies));
  }

  @Override
  public ArticleViewerNativeSideEffectFactory get() {
    return provideInstance(module, dependencyProvider.get());
  }
}
