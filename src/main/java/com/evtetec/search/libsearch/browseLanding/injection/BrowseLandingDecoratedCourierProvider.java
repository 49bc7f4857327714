/*
 * Produces a SendingCourier by resolving another SendingCourier from courierProvider and passing
 * it to BrowseLandingModule.provideCourier. Input and output share a type, so the provider handed
 * to create() must be a different binding from this factory itself; otherwise get() would call
 * itself without end.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrowseLandingDecoratedCourierProvider implements Factory<SendingCourier> {
  private final BrowseLandingModule module;

  private final Provider<SendingCourier> courierProvider;

  public BrowseLandingDecoratedCourierProvider(BrowseLandingModule module,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  public static BrowseLandingDecoratedCourierProvider create(BrowseLandingModule module,
      Provider<SendingCourier> courierProvider) {
    return new BrowseLandingDecoratedCourierProvider(module, courierProvider);
  }

  public static SendingCourier provideDecoratedCourier(BrowseLandingModule instance,
      SendingCourier courier) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCourier(courier));
  }

  @Override
  public SendingCourier get() {
    // The inner courier is resolved again on each call, before the module sees it.
    return provideDecoratedCourier(module, courierProvider.get());
  }
}
