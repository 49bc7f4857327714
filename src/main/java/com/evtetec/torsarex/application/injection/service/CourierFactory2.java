/*
 * Provides the SendingCourier by passing a TelemetryComponent to
 * ArticleServiceModule.provideCourier, failing with NullPointerException on a null result.
 * PurchaseServiceFactory and PurchaseManagerFactory accept a Provider of this same SendingCourier
 * type.
 */
package com.evtetec.torsarex.application.injection.service;

import com.evtetec.courier.SendingCourier;
import com.evtetec.torsarex.application.injection.TelemetryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provide article courier
 */
public final class CourierFactory2 implements Factory<SendingCourier> {
  private final ArticleServiceModule module;

  /**
   * Resolved only inside get, so the TelemetryComponent is not requested when the factory is
   * created.
   */
  private final Provider<TelemetryComponent> componentProvider;

  public CourierFactory2(ArticleServiceModule module,
      Provider<TelemetryComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static CourierFactory2 create(ArticleServiceModule module,
      Provider<TelemetryComponent> componentProvider) {
    return new CourierFactory2(module, componentProvider);
  }

  public static SendingCourier provide(ArticleServiceModule instance,
      TelemetryComponent component) {
    return Preconditions.checkNotNull(instance.provideCourier(component));
  }

  /**
   * Every call runs provideCourier again.
   */
  @Override public SendingCourier get() {
    return provide(module, componentProvider.get());
  }
}
