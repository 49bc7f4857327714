/*
 * Supplies the SendingCourier by calling getCourier on the container dependencies every time get
 * runs. The factory caches nothing, and a null courier throws NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.courier.SendingCourier;

public final class CourierProvider implements dagger.internal.Factory<SendingCourier> {
  private final CommerceContainerDependencies dependencies;

  public CourierProvider(CommerceContainerDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public SendingCourier get() {
    return provideCourier(dependencies);
  }

  public static CourierProvider create(CommerceContainerDependencies dependencies) {
    return new CourierProvider(dependencies);
  }

  public static SendingCourier provideCourier(
      CommerceContainerDependencies instance) {
    // A non-null courier passes through unchanged; only null triggers the exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
