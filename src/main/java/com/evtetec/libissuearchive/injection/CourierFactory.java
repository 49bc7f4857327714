/*
 * Supplies the SendingCourier by asking the SyteToDependencies component for it on each get(). The
 * factory keeps no value of its own, so any reuse of one courier depends on the component.
 */
package com.evtetec.libissuearchive.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierFactory implements dagger.internal.Factory<SendingCourier> {
  private final SyteToDependencies component;

  public CourierFactory(SyteToDependencies component) {
    this.component = component;
  }

  @Override
  public SendingCourier get() {
    return proxyProvideCourier(component);
  }

  public static CourierFactory create(SyteToDependencies component) {
    return new CourierFactory(component);
  }

  public static SendingCourier proxyProvideCourier(SyteToDependencies instance) {
    // A null courier from getCourier() makes this throw a NullPointerException instead of
    // returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
