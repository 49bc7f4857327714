/*
 * Derives a SendingCourier from an input SendingCourier and a FeatureContextBuilder, using
 * ArticleViewerNativeTelemetryModule.provideFeatureNativeArticleCourier. It mirrors
 * ArticleViewerNativeCourierForModel_Factory, which instead feeds a
 * PageViewProgressDetails.Builder to a different module method.
 */
package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

public final class ArticleViewerNativeCourierWithModel_Factory implements dagger.internal.Factory<SendingCourier> {
  private final ArticleViewerNativeTelemetryModule module;

  /**
   * Input courier with the same type as the output; the module derives the returned courier from
   * it.
   */
  private final javax.inject.Provider<SendingCourier> sendingCourierProvider;

  /**
   * Supplies the FeatureContextBuilder, the type that ArticleViewerNativeTelemetryContext_Factory
   * builds from an article id.
   */
  private final javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider;

  public ArticleViewerNativeCourierWithModel_Factory(
      ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider) {
    this.module = module;
    this.sendingCourierProvider = sendingCourierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  public static ArticleViewerNativeCourierWithModel_Factory create(
      ArticleViewerNativeTelemetryModule module,
      javax.inject.Provider<SendingCourier> sendingCourierProvider,
      javax.inject.Provider<FeatureContextBuilder> featureContextBuilderProvider) {
    return new ArticleViewerNativeCourierWithModel_Factory(module, sendingCourierProvider, featureContextBuilderProvider);
  }

  public static SendingCourier provideCourierWithModel(
      ArticleViewerNativeTelemetryModule module, SendingCourier sendingCourier,
      FeatureContextBuilder featureContextBuilder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureNativeArticleCourier(sendingCourier, featureContextBuilder));
  }

  @Override
  public SendingCourier get() {
    // Both providers are queried on each get(), the courier first, and the module receives the
    // values in that order.
    return provideCourierWithModel(module, sendingCourierProvider.get(), featureContextBuilderProvider.get());
  }
}
