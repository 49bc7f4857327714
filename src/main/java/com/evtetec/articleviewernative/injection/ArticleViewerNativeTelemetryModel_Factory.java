/*
 * Yields a PageViewProgressDetails.Builder from
 * ArticleViewerNativeTelemetryModule.provideNativeArticleContextBuilder, which takes no arguments.
 * The module is asked again on every get().
 */
package com.evtetec.articleviewernative.injection;

import article.PageViewProgressDetails;

public final class ArticleViewerNativeTelemetryModel_Factory implements dagger.internal.Factory<PageViewProgressDetails.Builder> {
  private final ArticleViewerNativeTelemetryModule module;

  public ArticleViewerNativeTelemetryModel_Factory(ArticleViewerNativeTelemetryModule module) {
    this.module = module;
  }

  public static ArticleViewerNativeTelemetryModel_Factory create(
      ArticleViewerNativeTelemetryModule module) {
    return new ArticleViewerNativeTelemetryModel_Factory(module);
  }

  public static PageViewProgressDetails.Builder provideTelemetryModel(
      ArticleViewerNativeTelemetryModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNativeArticleContextBuilder());
  }

  @Override
  public PageViewProgressDetails.Builder get() {
    return provideTelemetryModel(module);
  }
}
