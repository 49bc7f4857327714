package com.evtetec.torsarex.application.injection;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Yields a TelxComponent from the same CourierTelxComponent type that TelemetryCourierFactory also
 * consumes.
 */
public final class TelemetryTrackerFactory implements d_2<TelxComponent> {
  private final TelemetryModule module;

  private final b_2<CourierTelxComponent> provider;

  public TelemetryTrackerFactory(
      TelemetryModule module, b_2<CourierTelxComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TelxComponent get() {
    // The module's provideTelemetryProvider runs again on each call.
    return provideTracker(module, provider.get());
  }

  public static TelemetryTrackerFactory create(
      TelemetryModule module, b_2<CourierTelxComponent> provider) {
    return new TelemetryTrackerFactory(module, provider);
  }

  public static TelxComponent provideTracker(TelemetryModule instance,
      CourierTelxComponent courierTelx) {
    return f_2.e(instance.provideTelemetryProvider(courierTelx));
  }
}
