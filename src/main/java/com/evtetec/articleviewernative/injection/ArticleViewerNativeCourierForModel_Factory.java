/*
 * Derives a SendingCourier from another SendingCourier plus a PageViewProgressDetails.Builder,
 * using ArticleViewerNativeTelemetryModule.provideNativeArticleCourier. Both inputs are resolved
 * on each get() and passed straight to the module.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;
import article.PageViewProgressDetails;

public final class ArticleViewerNativeCourierForModel_Factory implements dagger.internal.Factory<SendingCourier> {
  private final ArticleViewerNativeTelemetryModule module;

  /**
   * Has the same type as the output; it is the input courier from which the module derives the
   * returned one.
   */
  private final javax.inject.Provider<SendingCourier> sendingCourierProvider;

  /**
   * Named telemetryModel but supplies a PageViewProgressDetails.Builder, which reaches the module
   * as its builder argument.
   */
  private final javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider;

  public ArticleViewerNativeCourierForModel_Factory(ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider) {
    this.module = module;
    this.sendingCourierProvider = sendingCourierProvider;
    this.telemetryModelProvider = telemetryModelProvider;
  }

  public static ArticleViewerNativeCourierForModel_Factory create(
      ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<PageViewProgressDetails.Builder> telemetryModelProvider) {
    return new ArticleViewerNativeCourierForModel_Factory(module, sendingCourierProvider, telemetryModelProvider);
  }

  public static SendingCourier provideCourierForModel(ArticleViewerNativeTelemetryModule module,
      SendingCourier sendingCourier, PageViewProgressDetails.Builder builder) {
    // A null courier from the module becomes a NullPointerException through
    // checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNativeArticleCourier(sendingCourier, builder));
  }

  @Override
  public SendingCourier get() {
    // sendingCourierProvider is queried before telemetryModelProvider, so a failure in the first
    // leaves the second untouched and the module uncalled.
    return provideCourierForModel(module, sendingCourierProvider.get(), telemetryModelProvider.get());
  }
}
