/*
 * Supplies a SendingCourier by asking FilterMenuDependencies for its courier. Each get() calls the
 * module again, and a null courier throws NullPointerException instead of being injected.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final FilterMenuDependencies module;

  public CourierFactory(FilterMenuDependencies module) {
    this.module = module;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module);
  }

  public static CourierFactory create(FilterMenuDependencies module) {
    return new CourierFactory(module);
  }

  public static SendingCourier provideCourier(FilterMenuDependencies instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
