package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.SendingCourier;

import gs.f_2;

/**
 * Passes the upstream courier through the module's createCourier. Unlike
 * ContextualCourierProvider, no context builder is involved.
 */
public final class CourierProvider implements gs.d_2<SendingCourier> {
  private final EntityLayoutTelemetryModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  public CourierProvider(EntityLayoutTelemetryModule module,
      ws.b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    // The upstream courier is fetched on each get(), so nothing is cached here.
    return provideCourier(module, courierProvider.get());
  }

  public static CourierProvider create(EntityLayoutTelemetryModule module,
      ws.b_2<SendingCourier> courierProvider) {
    return new CourierProvider(module, courierProvider);
  }

  public static SendingCourier provideCourier(EntityLayoutTelemetryModule module,
      SendingCourier courier) {
    return f_2.e(module.createCourier(courier));
  }
}
