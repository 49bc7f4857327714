package com.evtetec.libissuearchive.injection;

import app.syteto.SyteToTextContextBuilder;
import com.evtetec.courier.SendingCourier;

/**
 * Takes one SendingCourier and the text context builder and returns the SendingCourier produced by
 * provideAlmeTroCourier.
 */
public final class MviCourierFactory implements gs.d_2<SendingCourier> {
  private final SyteToMviModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<SyteToTextContextBuilder> stateProvider;

  public MviCourierFactory(
      SyteToMviModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToTextContextBuilder> stateProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SendingCourier get() {
    return proxyProvideCourier(module, courierProvider.get(), stateProvider.get());
  }

  public static MviCourierFactory create(
      SyteToMviModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<SyteToTextContextBuilder> stateProvider) {
    return new MviCourierFactory(module, courierProvider, stateProvider);
  }

  public static SendingCourier proxyProvideCourier(
      SyteToMviModule instance,
      SendingCourier courier,
      SyteToTextContextBuilder state) {
    return gs.f_2.e(instance.provideAlmeTroCourier(courier, state));
  }
}
