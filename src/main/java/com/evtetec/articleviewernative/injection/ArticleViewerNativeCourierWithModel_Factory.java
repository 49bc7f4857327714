package com.evtetec.articleviewernative.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.model.core.FeatureContext.FeatureContextBuilder;

/**
 * Wraps a SendingCourier with a FeatureContextBuilder via
 * module.provideFeatureNativeArticleCourier. Four factories here yield SendingCourier, so which
 * one a consumer receives is set by binding, not by type.
 */
public final class ArticleViewerNativeCourierWithModel_Factory implements gs.d_2<SendingCourier> {
  private final ArticleViewerNativeTelemetryModule module;

  private final ws.b_2<SendingCourier> sendingCourierProvider;

  private final ws.b_2<FeatureContextBuilder> featureContextBuilderProvider;

  public ArticleViewerNativeCourierWithModel_Factory(
      ArticleViewerNativeTelemetryModule module,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<FeatureContextBuilder> featureContextBuilderProvider) {
    this.module = module;
    this.sendingCourierProvider = sendingCourierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  public static ArticleViewerNativeCourierWithModel_Factory create(
      ArticleViewerNativeTelemetryModule module,
      ws.b_2<SendingCourier> sendingCourierProvider,
      ws.b_2<FeatureContextBuilder> featureContextBuilderProvider) {
    return new ArticleViewerNativeCourierWithModel_Factory(module, sendingCourierProvider, featureContextBuilderProvider);
  }

  public static SendingCourier provideCourierWithModel(
      ArticleViewerNativeTelemetryModule module, SendingCourier sendingCourier,
      FeatureContextBuilder featureContextBuilder) {
    return gs.f_2.e(module.provideFeatureNativeArticleCourier(sendingCourier, featureContextBuilder));
  }

  /**
   * The courier is resolved before the context builder. If the input courier were bound to this
   * factory itself, get() would never return.
   */
  @Override
  public SendingCourier get() {
    return provideCourierWithModel(module, sendingCourierProvider.get(), featureContextBuilderProvider.get());
  }
}
