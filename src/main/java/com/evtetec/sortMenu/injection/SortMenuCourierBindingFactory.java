package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class SortMenuCourierBindingFactory implements d_2<SendingCourier> {
  private final SortMenuMviModule module;

  private final b_2<SendingCourier> courierProvider;

  public SortMenuCourierBindingFactory(SortMenuMviModule module,
      b_2<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public SendingCourier get() {
    return provideCourierBinding(module, courierProvider.get());
  }

  public static SortMenuCourierBindingFactory create(SortMenuMviModule module,
      b_2<SendingCourier> courierProvider) {
    return new SortMenuCourierBindingFactory(module, courierProvider);
  }

  /**
   * The SendingCourier bound here is the module's provideCourier result for the incoming courier,
   * not the argument itself.
   */
  public static SendingCourier provideCourierBinding(SortMenuMviModule module,
      SendingCourier courierProvider) {
    return f_2.e(module.provideCourier(courierProvider));
  }
}
