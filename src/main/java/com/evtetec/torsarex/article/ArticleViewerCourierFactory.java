/*
 * Supplies the SendingCourier for the article viewer by passing a TelemetryComponent and an
 * ArticleViewerContextHolder to the module's provideCourier. get() resolves both providers and
 * calls the static provideCourier, which rejects a null result.
 */
package com.evtetec.torsarex.article;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import article.viewer.ArticleViewerContextHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArticleViewerCourierFactory implements Factory<SendingCourier> {
  private final ArticleViewerDependencyModule module;

  private final Provider<TelemetryComponent> telemetryProvider;

  /**
   * Supplies an ArticleViewerContextHolder, the type ArticleViewerPresenterFactory builds from
   * this same module class.
   */
  private final Provider<ArticleViewerContextHolder> presenterProvider;

  public ArticleViewerCourierFactory(ArticleViewerDependencyModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<ArticleViewerContextHolder> presenterProvider) {
    this.module = module;
    this.telemetryProvider = telemetryProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ArticleViewerCourierFactory create(ArticleViewerDependencyModule module,
      Provider<TelemetryComponent> telemetryProvider,
      Provider<ArticleViewerContextHolder> presenterProvider) {
    return new ArticleViewerCourierFactory(module, telemetryProvider, presenterProvider);
  }

  public static SendingCourier provideCourier(ArticleViewerDependencyModule instance,
      TelemetryComponent telemetry, ArticleViewerContextHolder presenter) {
    // A null courier throws NullPointerException here.
    return checkNotNullFromProvides(instance.provideCourier( telemetry,  presenter));
  }

  @Override
  public SendingCourier get() {
    // Each call resolves both providers again, so the courier is built from whatever telemetry and
    // holder instances they return at that moment.
    return provideCourier(module, telemetryProvider.get(), presenterProvider.get());
  }
}
