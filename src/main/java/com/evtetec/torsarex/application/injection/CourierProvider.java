package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

import app.zalmelio.ApplicationTelxContext;

/**
 * Takes a SendingCourier and yields a SendingCourier. courierProvider must therefore resolve to
 * something other than this factory, or get() would call itself without end.
 */
public final class CourierProvider implements gs.d_2<SendingCourier> {
  private final CourierContextModule module;

  private final ws.b_2<SendingCourier> courierProvider;

  private final ws.b_2<hs.p_2<ApplicationTelxContext>> observableProvider;

  public CourierProvider(CourierContextModule module, ws.b_2<SendingCourier> courierProvider,
      ws.b_2<hs.p_2<ApplicationTelxContext>> observableProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public SendingCourier get() {
    // The courier provider is read before the ApplicationTelxContext observable provider.
    return proxyProvideCourierClient(module, courierProvider.get(), observableProvider.get());
  }

  public static CourierProvider create(CourierContextModule module,
      ws.b_2<SendingCourier> courierProvider,
      ws.b_2<hs.p_2<ApplicationTelxContext>> observableProvider) {
    return new CourierProvider(module, courierProvider, observableProvider);
  }

  public static SendingCourier proxyProvideCourierClient(CourierContextModule instance,
      SendingCourier courier, hs.p_2<ApplicationTelxContext> context) {
    // The module combines the incoming courier with the observable of ApplicationTelxContext to
    // produce the returned courier.
    return gs.f_2.e(instance.provideReactiveContextCourier(courier, context));
  }
}
