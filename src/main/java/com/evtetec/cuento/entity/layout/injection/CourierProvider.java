/*
 * Wraps an upstream SendingCourier through the telemetry module and returns the result. The
 * upstream courier is resolved anew from its provider on each get().
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Preconditions;

/**
 * Passes the upstream courier through the module's provideCourier. Unlike
 * ContextualCourierProvider, no context builder is involved.
 */
public final class CourierProvider implements dagger.internal.Factory<SendingCourier> {
  private final EntityLayoutTelemetryModule module;

  /**
   * This must resolve to a courier other than this factory's output; otherwise get() would recurse
   * without end.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  public CourierProvider(EntityLayoutTelemetryModule module,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module, courierProvider.get());
  }

  public static CourierProvider create(EntityLayoutTelemetryModule module,
      javax.inject.Provider<SendingCourier> courierProvider) {
    return new CourierProvider(module, courierProvider);
  }

  public static SendingCourier provideCourier(EntityLayoutTelemetryModule module,
      SendingCourier courier) {
    // A null from provideCourier fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCourier(courier));
  }
}
