package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import app.sortmenu2.SortMenuActionProcessor;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuStateFactory implements d_2<SortMenuActionProcessor> {
  private final SortMenuViewModelModule module;

  private final b_2<SendingCourier> courierProvider;

  public SortMenuStateFactory(SortMenuViewModelModule module,
      b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SortMenuActionProcessor get() {
    return provideState(module, courierProvider.get());
  }

  public static SortMenuStateFactory create(SortMenuViewModelModule module,
      b_2<SendingCourier> courierProvider) {
    return new SortMenuStateFactory(module, courierProvider);
  }

  /**
   * Named provideState, but it supplies the SortMenuActionProcessor from the module's
   * provideResultFactory, built on the given courier.
   */
  public static SortMenuActionProcessor provideState(SortMenuViewModelModule module,
      SendingCourier courierProvider) {
    return f_2.e(module.provideResultFactory(courierProvider));
  }
}
