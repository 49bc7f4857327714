/*
 * Dagger factory that routes a SendingCourier from its provider through
 * SortMenuMviModule.provideCourier and returns the module's SendingCourier, so one courier binding
 * is derived from another.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SortMenuCourierBindingFactory implements Factory<SendingCourier> {
  private final SortMenuMviModule module;

  private final Provider<SendingCourier> courierProvider;

  public SortMenuCourierBindingFactory(SortMenuMviModule module,
      Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    return provideCourierBinding(module, courierProvider.get());
  }

  public static SortMenuCourierBindingFactory create(SortMenuMviModule module,
      Provider<SendingCourier> courierProvider) {
    return new SortMenuCourierBindingFactory(module, courierProvider);
  }

  public static SendingCourier provideCourierBinding(SortMenuMviModule module,
      SendingCourier courierProvider) {
    // Input and output share the type SendingCourier; whatever the module returns, wrapped or the
    // same object, is checked only for null.
    return Preconditions.checkNotNullFromProvides(module.provideCourier(courierProvider));
  }
}
