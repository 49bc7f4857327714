/*
 * Supplies a SendingCourier from AlmeTroDependencies.getCourier on each get().
 * AlmeTroResultFactoryProvider and ScreenHelperFactory both take this type.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFactory implements Factory<SendingCourier> {
  private final AlmeTroDependencies component;

  public CourierFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static CourierFactory create(AlmeTroDependencies component) {
    return new CourierFactory(component);
  }

  public static SendingCourier provideCourier(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getCourier());
  }

  @Override
  public SendingCourier get() {
    return provideCourier(component);
  }
}
