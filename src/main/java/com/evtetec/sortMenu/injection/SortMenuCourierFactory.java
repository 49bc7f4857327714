package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the SendingCourier taken from SortMenuDependencies.
 */
public final class SortMenuCourierFactory implements d_2<SendingCourier> {
  private final SortMenuDependencies module;

  public SortMenuCourierFactory(SortMenuDependencies module) {
    this.module = module;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module);
  }

  public static SortMenuCourierFactory create(SortMenuDependencies module) {
    return new SortMenuCourierFactory(module);
  }

  /**
   * Returns what getCourier gives, through f_2.e, freshly on every call.
   */
  public static SendingCourier provideCourier(SortMenuDependencies module) {
    return f_2.e(module.getCourier());
  }
}
