package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper2;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Turns a SendingCourier, such as the one from TelemetryCourierFactory, into an ActivityHelper2.
 */
public final class TelemetryActivityHelperFactory implements d_2<ActivityHelper2> {
  private final TelemetryModule module;

  private final b_2<SendingCourier> courierProvider;

  public TelemetryActivityHelperFactory(
      TelemetryModule module, b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public ActivityHelper2 get() {
    // The courier is fetched anew on each call; no result is kept here.
    return provideActivityHelper(module, courierProvider.get());
  }

  public static TelemetryActivityHelperFactory create(
      TelemetryModule module, b_2<SendingCourier> courierProvider) {
    return new TelemetryActivityHelperFactory(module, courierProvider);
  }

  public static ActivityHelper2 provideActivityHelper(TelemetryModule instance, SendingCourier courier) {
    return f_2.e(instance.provideActivityHelper(courier));
  }
}
