package com.evtetec.torsarex.application.injection;

import android.app.Application;
import com.evtetec.courier.SendingCourier;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the root SendingCourier, the type TelemetryActivityHelperFactory takes as its input.
 */
public final class TelemetryCourierFactory implements d_2<SendingCourier> {
  private final TelemetryModule module;

  private final b_2<CourierTelxComponent> courierTelxProvider;

  private final b_2<Application> applicationProvider;

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public TelemetryCourierFactory(
      TelemetryModule module,
      b_2<CourierTelxComponent> courierTelxProvider,
      b_2<Application> applicationProvider) {
    this.module = module;
    this.courierTelxProvider = courierTelxProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendingCourier get() {
    // Java evaluates arguments left to right, so the telx component is obtained before the
    // application.
    return provideCourier(module, courierTelxProvider.get(), applicationProvider.get());
  }

  public static TelemetryCourierFactory create(
      TelemetryModule module,
      b_2<CourierTelxComponent> courierTelxProvider,
      b_2<Application> applicationProvider) {
    return new TelemetryCourierFactory(module, courierTelxProvider, applicationProvider);
  }

  public static SendingCourier provideCourier(TelemetryModule instance, CourierTelxComponent courierTelx, Application application) {
    return f_2.e(instance.provideRootCourier(courierTelx, application));
  }
}
