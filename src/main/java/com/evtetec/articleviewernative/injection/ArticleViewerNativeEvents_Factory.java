/*
 * Yields a DownloadRepository, obtained from ArticleViewerNativeDependencies.getDownloadService,
 * on each get().
 */
package com.evtetec.articleviewernative.injection;

import article.model.DownloadRepository;

public final class ArticleViewerNativeEvents_Factory implements dagger.internal.Factory<DownloadRepository> {
  /**
   * Read on every request; this class keeps no copy of the repository.
   */
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeEvents_Factory(ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeEvents_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeEvents_Factory(dependencies);
  }

  public static DownloadRepository provideEvents(ArticleViewerNativeDependencies dependencies) {
    // getDownloadService must return non-null, or checkNotNullFromProvides throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getDownloadService());
  }

  @Override
  public DownloadRepository get() {
    return provideEvents(dependencies);
  }
}
