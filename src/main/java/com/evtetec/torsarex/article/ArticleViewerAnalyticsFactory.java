/*
 * Supplies an ArticleViewerConfiguration from
 * ArticleViewerDependencyModule.createArticleViewerConfiguration and needs no other inputs; each
 * get() calls the module again through the static provideAnalytics.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import article.ArticleViewerConfiguration;

import dagger.internal.Factory;

public final class ArticleViewerAnalyticsFactory implements Factory<ArticleViewerConfiguration> {
  private final ArticleViewerDependencyModule module;

  public ArticleViewerAnalyticsFactory(ArticleViewerDependencyModule module) {
    this.module = module;
  }

  public static ArticleViewerAnalyticsFactory create(ArticleViewerDependencyModule module) {
    return new ArticleViewerAnalyticsFactory(module);
  }

  public static ArticleViewerConfiguration provideAnalytics(ArticleViewerDependencyModule instance) {
    // A null configuration throws NullPointerException instead of being returned.
    return checkNotNullFromProvides(instance.createArticleViewerConfiguration());
  }

  @Override
  public ArticleViewerConfiguration get() {
    return provideAnalytics(module);
  }
}
