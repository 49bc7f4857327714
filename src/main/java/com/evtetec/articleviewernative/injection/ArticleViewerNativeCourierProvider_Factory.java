/*
 * Hands out the SendingCourier returned by ArticleViewerNativeDependencies.getCourier, with no
 * module and no caching in this class.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;

public final class ArticleViewerNativeCourierProvider_Factory implements dagger.internal.Factory<SendingCourier> {
  private final ArticleViewerNativeDependencies dependencies;

  public ArticleViewerNativeCourierProvider_Factory(
      ArticleViewerNativeDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ArticleViewerNativeCourierProvider_Factory create(
      ArticleViewerNativeDependencies dependencies) {
    return new ArticleViewerNativeCourierProvider_Factory(dependencies);
  }

  public static SendingCourier provideCourierProvider(ArticleViewerNativeDependencies dependencies) {
    // When getCourier returns null, checkNotNullFromProvides throws NullPointerException, so get()
    // never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(dependencies.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideCourierProvider(dependencies);
  }
}
