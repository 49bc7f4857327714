/*
 * Reads the ArticleViewerConfiguration from ArticleViewerNativeDependencies on each get(), without
 * any module.
 */
package com.evtetec.articleviewernative.injection;

import article.ArticleViewerConfiguration;

public final class ArticleViewerNativeConfig_Factory implements dagger.internal.Factory<ArticleViewerConfiguration> {
  /**
   * The only input; getArticleViewerConfiguration is called on it every time a configuration is
   * requested, with no caching in this class.
   */
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeConfig_Factory(ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeConfig_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeConfig_Factory(dependencies);
  }

  public static ArticleViewerConfiguration provideConfig(
      ArticleViewerNativeDependencies dependencies) {
    // A null configuration makes checkNotNullFromProvides throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getArticleViewerConfiguration());
  }

  @Override
  public ArticleViewerConfiguration get() {
    return provideConfig(dependencies);
  }
}
