/*
 * Builds the ArticleViewerNativeReducer from an ArticleViewerConfiguration through the view-model
 * module's provideViewStateFactory, as a Dagger Factory. The configuration is fetched only when
 * get() runs.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.articleviewernative.viewmodel.ArticleViewerNativeReducer;

import article.ArticleViewerConfiguration;

public final class ArticleViewerNativeStateViewModelProvider implements dagger.internal.Factory<ArticleViewerNativeReducer> {
  private final ArticleViewerNativeViewModelModule module;

  /**
   * Named dependencyProvider but typed ArticleViewerConfiguration.
   */
  private final javax.inject.Provider<ArticleViewerConfiguration> dependencyProvider;

  public ArticleViewerNativeStateViewModelProvider(ArticleViewerNativeViewModelModule module, javax.inject.Provider<ArticleViewerConfiguration> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ArticleViewerNativeStateViewModelProvider create(ArticleViewerNativeViewModelModule module, javax.inject.Provider<ArticleViewerConfiguration> dependencyProvider) {
    return new ArticleViewerNativeStateViewModelProvider(module, dependencyProvider);
  }

  public static ArticleViewerNativeReducer provideInstance(ArticleViewerNativeViewModelModule module, ArticleViewerConfiguration configuration) {
    // The method name mentions a view state factory, yet the result is the reducer that
    // ArticleViewerNativePresenterProvider takes. A null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideViewStateFactory(configuration));
  }

  @Override
  public ArticleViewerNativeReducer get() {
    // Looks up the configuration again on every call.
    return provideInstance(module, dependencyProvider.get());
  }
}
