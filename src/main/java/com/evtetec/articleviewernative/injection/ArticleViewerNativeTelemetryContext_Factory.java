/*
 * Builds a FeatureContextBuilder from the article id through
 * ArticleViewerNativeTelemetryModule.provideArticleContextBuilder, asking for the id again on each
 * get().
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

public final class ArticleViewerNativeTelemetryContext_Factory implements dagger.internal.Factory<FeatureContextBuilder> {
  private final ArticleViewerNativeTelemetryModule module;

  /**
   * The String id handed to provideArticleContextBuilder; it is the only per-call input.
   */
  private final javax.inject.Provider<String> articleIdProvider;

  public ArticleViewerNativeTelemetryContext_Factory(ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<String> articleIdProvider) {
    this.module = module;
    this.articleIdProvider = articleIdProvider;
  }

  public static ArticleViewerNativeTelemetryContext_Factory create(
      ArticleViewerNativeTelemetryModule module, javax.inject.Provider<String> articleIdProvider) {
    return new ArticleViewerNativeTelemetryContext_Factory(module, articleIdProvider);
  }

  public static FeatureContextBuilder provideTelemetryContext(
      ArticleViewerNativeTelemetryModule module, String articleId) {
    // A null builder from the module is turned into a NullPointerException by
    // checkNotNullFromProvides, so get() never returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideArticleContextBuilder(articleId));
  }

  @Override
  public FeatureContextBuilder get() {
    return provideTelemetryContext(module, articleIdProvider.get());
  }
}
