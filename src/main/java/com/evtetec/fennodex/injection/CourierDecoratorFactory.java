package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;

/**
 * Passes a single base courier through the module's provideCourier. Every get() call returns
 * whatever SendingCourier the module builds from it.
 */
public final class CourierDecoratorFactory implements gs.d_2<SendingCourier> {
  private final FennoDexTelemetryModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  public CourierDecoratorFactory(
      FennoDexTelemetryModule module, ws.b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    return proxyProvideCourier(module, courierProvider.get());
  }

  public static CourierDecoratorFactory create(
      FennoDexTelemetryModule module, ws.b_2<SendingCourier> courierProvider) {
    return new CourierDecoratorFactory(module, courierProvider);
  }

  public static SendingCourier proxyProvideCourier(
      FennoDexTelemetryModule instance, SendingCourier courier) {
    return gs.f_2.e(
        instance.provideCourier(courier));
  }
}
