/*
 * Yields the BreadcrumbListener returned by ArticleViewerNativeDependencies.getBreadCrumber on
 * each get(), with no module involved.
 */
package com.evtetec.articleviewernative.injection;

import app.fragment.viewmodel.BreadcrumbListener;

public final class ArticleViewerNativeTracker_Factory implements dagger.internal.Factory<BreadcrumbListener> {
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeTracker_Factory(ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeTracker_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeTracker_Factory(dependencies);
  }

  public static BreadcrumbListener provideTracker(ArticleViewerNativeDependencies dependencies) {
    // checkNotNullFromProvides rejects a null listener with a NullPointerException, so get() never
    // returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getBreadCrumber());
  }

  @Override
  public BreadcrumbListener get() {
    return provideTracker(dependencies);
  }
}
