/*
 * Joins two upstream values into one SendingCourier: get() reads courierProvider, then
 * telemetryTrackerProvider, and passes both to FennoDexTelemetryModule.provideFennoDexCourier
 * through the static proxy, which rejects a null result.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;
import app.fennodex.telemetry.FennoDexContext;

/**
 * Produces the SendingCourier that the telemetry module builds from a base courier plus an
 * FennoDexContext.Builder.
 */
public final class CourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final FennoDexTelemetryModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * Supplies a FennoDexContext.Builder, the type TelemetryTrackerFactory produces, rather than a
   * tracker object.
   */
  private final javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider;

  public CourierFactory(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.telemetryTrackerProvider = telemetryTrackerProvider;
  }

  @Override
  public SendingCourier get() {
    // Both providers are read before the module is called; if either throws,
    // provideFennoDexCourier never runs.
    return proxyProvideCourier(module, courierProvider.get(), telemetryTrackerProvider.get());
  }

  public static CourierFactory create(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider) {
    return new CourierFactory(module, courierProvider, telemetryTrackerProvider);
  }

  public static SendingCourier proxyProvideCourier(
      FennoDexTelemetryModule instance,
      SendingCourier courier,
      FennoDexContext.Builder telemetryTracker) {
    // A null from provideFennoDexCourier becomes a NullPointerException here, so callers never
    // receive null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexCourier(courier, telemetryTracker));
  }
}
