/*
 * Dagger factory that builds the SortMenuActionProcessor by passing a SendingCourier from its
 * provider to SortMenuViewModelModule.provideResultFactory and rejecting a null result.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import app.sortmenu2.SortMenuActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuStateFactory implements Factory<SortMenuActionProcessor> {
  private final SortMenuViewModelModule module;

  /**
   * Supplies the SendingCourier, resolved once per get() before the module is called.
   */
  private final Provider<SendingCourier> courierProvider;

  public SortMenuStateFactory(SortMenuViewModelModule module,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SortMenuActionProcessor get() {
    return provideState(module, courierProvider.get());
  }

  public static SortMenuStateFactory create(SortMenuViewModelModule module,
      Provider<SendingCourier> courierProvider) {
    return new SortMenuStateFactory(module, courierProvider);
  }

  public static SortMenuActionProcessor provideState(SortMenuViewModelModule module,
      SendingCourier courierProvider) {
    // The module method is named provideResultFactory, yet what it returns here is bound as the
    // SortMenuActionProcessor.
    return Preconditions.checkNotNullFromProvides(module.provideResultFactory(courierProvider));
  }
}
