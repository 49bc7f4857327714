/*
 * Yields an ArticleSupplier, obtained from ArticleViewerNativeDependencies.getBannerDismissAction,
 * on each get().
 */
package com.evtetec.articleviewernative.injection;

import article.ArticleSupplier;

public final class ArticleViewerNativeSettings_Factory implements dagger.internal.Factory<ArticleSupplier> {
  /**
   * The only input; no module is involved and the supplier is not cached.
   */
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeSettings_Factory(ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeSettings_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeSettings_Factory(dependencies);
  }

  public static ArticleSupplier provideSettings(ArticleViewerNativeDependencies dependencies) {
    // Whatever getBannerDismissAction returns is checked by checkNotNullFromProvides, which throws
    // NullPointerException on null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getBannerDismissAction());
  }

  @Override
  public ArticleSupplier get() {
    return provideSettings(dependencies);
  }
}
