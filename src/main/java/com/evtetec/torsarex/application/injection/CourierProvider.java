/*
 * Wraps a SendingCourier together with an Observable of ApplicationTelxContext through
 * CourierContextModule.provideReactiveContextCourier, and returns another SendingCourier. Because
 * the input and output share a type, courierProvider must not lead back to this factory; if it
 * did, get() would call itself without end.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;

import app.zalmelio.ApplicationTelxContext;

public final class CourierProvider implements dagger.internal.Factory<SendingCourier> {
  private final CourierContextModule module;

  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * The module receives the whole stream here, not a single current context value.
   */
  private final javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> observableProvider;

  public CourierProvider(CourierContextModule module, javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> observableProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.observableProvider = observableProvider;
  }

  @Override
  public SendingCourier get() {
    // The courier is read before the observable, and both are read fresh on each call.
    return proxyProvideCourierClient(module, courierProvider.get(), observableProvider.get());
  }

  public static CourierProvider create(CourierContextModule module,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> observableProvider) {
    return new CourierProvider(module, courierProvider, observableProvider);
  }

  public static SendingCourier proxyProvideCourierClient(CourierContextModule instance,
      SendingCourier courier, io.reactivex.Observable<ApplicationTelxContext> context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReactiveContextCourier(courier, context));
  }
}
