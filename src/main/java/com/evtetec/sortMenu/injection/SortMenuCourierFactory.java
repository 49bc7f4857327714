/*
 * Dagger factory that reads the SendingCourier from SortMenuDependencies.getCourier, rejecting a
 * null value.
 */
package com.evtetec.sortMenu.injection;

import com.evtetec.courier.SendingCourier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SortMenuCourierFactory implements Factory<SendingCourier> {
  /**
   * Held directly rather than behind a Provider, so every get() reads from the same dependencies
   * object.
   */
  private final SortMenuDependencies module;

  public SortMenuCourierFactory(SortMenuDependencies module) {
    this.module = module;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module);
  }

  /**
   * Static counterpart of the constructor, taking the same single argument.
   */
  public static SortMenuCourierFactory create(SortMenuDependencies module) {
    return new SortMenuCourierFactory(module);
  }

  /**
   * Returns what getCourier gives, through Preconditions.checkNotNullFromProvides, freshly on every call.
   */
  public static SendingCourier provideCourier(SortMenuDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getCourier());
  }
}
