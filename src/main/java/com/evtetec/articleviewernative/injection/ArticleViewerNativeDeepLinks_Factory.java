/*
 * Exposes the DeepLinkFactory held by ArticleViewerNativeDependencies as a Factory binding.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.libdeeplink.execution.DeepLinkFactory;

/**
 * Yields the DeepLinkFactory from dependencies.getDeeplinkFactory(), read anew on every get(). No
 * module is involved and nothing is cached here.
 */
public final class ArticleViewerNativeDeepLinks_Factory implements dagger.internal.Factory<DeepLinkFactory> {
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeDeepLinks_Factory(ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeDeepLinks_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeDeepLinks_Factory(dependencies);
  }

  /**
   * Static path for callers that already hold the dependencies object; it makes the same call as
   * get().
   */
  public static DeepLinkFactory provideDeepLinks(ArticleViewerNativeDependencies dependencies) {
    // A null from getDeeplinkFactory becomes a NullPointerException from checkNotNullFromProvides
    // rather than a null result.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getDeeplinkFactory());
  }

  @Override
  public DeepLinkFactory get() {
    return provideDeepLinks(dependencies);
  }
}
