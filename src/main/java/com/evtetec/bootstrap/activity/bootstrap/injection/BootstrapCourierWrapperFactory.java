/*
 * Produces a SendingCourier by reading another SendingCourier from courierProvider and passing it
 * to createCourier on the BootstrapMviModule. The result is built from its input and has the same
 * type.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.courier.SendingCourier;

public final class BootstrapCourierWrapperFactory implements dagger.internal.Factory<SendingCourier> {
  private final BootstrapMviModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  public BootstrapCourierWrapperFactory(BootstrapMviModule module,
      javax.inject.Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static BootstrapCourierWrapperFactory create(BootstrapMviModule module,
      javax.inject.Provider<SendingCourier> courierProvider) {
    return new BootstrapCourierWrapperFactory(module, courierProvider);
  }

  public static SendingCourier provideWrappedCourier(BootstrapMviModule module,
      SendingCourier courier) {
    // The input courier is not checked here and goes to createCourier as it is. Only a null result
    // throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCourier(courier));
  }

  @Override
  public SendingCourier get() {
    return provideWrappedCourier(module, courierProvider.get());
  }
}
