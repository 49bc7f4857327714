/*
 * Builds the SendingCourier returned by TelemetryModule.provideRootCourier from a
 * CourierTelxComponent and the Application. get() resolves the component provider first and then
 * the application provider, because Java evaluates arguments left to right. It runs the module
 * method on every call without caching. TelemetryActivityHelperFactory takes a SendingCourier as
 * its input.
 */
package com.evtetec.torsarex.application.injection;

import android.app.Application;
import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryCourierFactory implements Factory<SendingCourier> {
  private final TelemetryModule module;

  /**
   * TelemetryTrackerFactory also derives its result from a CourierTelxComponent.
   */
  private final Provider<CourierTelxComponent> courierTelxProvider;

  private final Provider<Application> applicationProvider;

  public TelemetryCourierFactory(
      TelemetryModule module,
      Provider<CourierTelxComponent> courierTelxProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.courierTelxProvider = courierTelxProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, courierTelxProvider.get(), applicationProvider.get());
  }

  public static TelemetryCourierFactory create(
      TelemetryModule module,
      Provider<CourierTelxComponent> courierTelxProvider,
      Provider<Application> applicationProvider) {
    return new TelemetryCourierFactory(module, courierTelxProvider, applicationProvider);
  }

  public static SendingCourier provideCourier(TelemetryModule instance, CourierTelxComponent courierTelx, Application application) {
    // Rejects a null courier from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRootCourier(courierTelx, application));
  }
}
