/*
 * Supplies the SendingCourier from getCourier on BootstrapDependencies and throws a
 * NullPointerException if it is null.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.courier.SendingCourier;

public final class BootstrapCourierProviderFactory implements dagger.internal.Factory<SendingCourier> {
  private final BootstrapDependencies module;

  public BootstrapCourierProviderFactory(BootstrapDependencies module) {
    this.module = module;
  }

  public static BootstrapCourierProviderFactory create(BootstrapDependencies module) {
    return new BootstrapCourierProviderFactory(module);
  }

  /**
   * The module is called directly with no arguments, so this factory holds no state besides
   * module.
   */
  public static SendingCourier provideCourier(BootstrapDependencies module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideCourier(module);
  }
}
