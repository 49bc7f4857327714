/*
 * Turns a CourierTelxComponent into a TelxComponent through
 * TelemetryModule.provideTelemetryProvider. It resolves the provider and calls the module again on
 * each get() call.
 */
package com.evtetec.torsarex.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryTrackerFactory implements Factory<TelxComponent> {
  private final TelemetryModule module;

  private final Provider<CourierTelxComponent> provider;

  public TelemetryTrackerFactory(
      TelemetryModule module, Provider<CourierTelxComponent> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TelxComponent get() {
    return provideTracker(module, provider.get());
  }

  public static TelemetryTrackerFactory create(
      TelemetryModule module, Provider<CourierTelxComponent> provider) {
    return new TelemetryTrackerFactory(module, provider);
  }

  public static TelxComponent provideTracker(TelemetryModule instance,
      CourierTelxComponent courierTelx) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so consumers
    // never see a null TelxComponent.
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryProvider(courierTelx));
  }
}
