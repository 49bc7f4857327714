/*
 * create() only stores the module and two providers. Each get() then reads both providers again,
 * so a new courier comes from the module on every call unless a scope wraps this factory.
 */
package com.evtetec.libissuearchive.injection;

import app.syteto.SyteToTextContextBuilder;
import com.evtetec.courier.SendingCourier;

/**
 * Takes one SendingCourier and the text context builder and returns the SendingCourier produced by
 * provideAlmeTroCourier.
 */
public final class MviCourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final SyteToMviModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  private final javax.inject.Provider<SyteToTextContextBuilder> stateProvider;

  public MviCourierFactory(
      SyteToMviModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToTextContextBuilder> stateProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SendingCourier get() {
    // Arguments are evaluated left to right, so courierProvider is read before stateProvider. If
    // the first provider throws, the second is not read and the module is not called.
    return proxyProvideCourier(module, courierProvider.get(), stateProvider.get());
  }

  public static MviCourierFactory create(
      SyteToMviModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<SyteToTextContextBuilder> stateProvider) {
    return new MviCourierFactory(module, courierProvider, stateProvider);
  }

  public static SendingCourier proxyProvideCourier(
      SyteToMviModule instance,
      SendingCourier courier,
      SyteToTextContextBuilder state) {
    // checkNotNullFromProvides throws a NullPointerException if provideAlmeTroCourier returns
    // null, so callers never receive a null courier.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlmeTroCourier(courier, state));
  }
}
