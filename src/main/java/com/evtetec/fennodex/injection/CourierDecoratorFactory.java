/*
 * Wraps one SendingCourier into another: get() takes a courier from courierProvider and passes it
 * to FennoDexTelemetryModule.provideCourier, whose non-null result is returned.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierDecoratorFactory implements dagger.internal.Factory<SendingCourier> {
  private final FennoDexTelemetryModule module;

  /**
   * Source of the courier that provideCourier receives as input; its type is the same type this
   * factory returns.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  public CourierDecoratorFactory(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    return proxyProvideCourier(module, courierProvider.get());
  }

  public static CourierDecoratorFactory create(
      FennoDexTelemetryModule module, javax.inject.Provider<SendingCourier> courierProvider) {
    return new CourierDecoratorFactory(module, courierProvider);
  }

  public static SendingCourier proxyProvideCourier(
      FennoDexTelemetryModule instance, SendingCourier courier) {
    // Throws NullPointerException when provideCourier returns null instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideCourier(courier));
  }
}
