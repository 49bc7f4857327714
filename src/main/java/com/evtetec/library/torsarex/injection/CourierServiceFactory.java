/*
 * Supplies the SendingCourier that LibraryDependencies already holds, read through getCourier on
 * every get with no module step in between.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.courier.SendingCourier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierServiceFactory implements Factory<SendingCourier> {
  private final LibraryDependencies services;

  public CourierServiceFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static CourierServiceFactory create(LibraryDependencies services) {
    return new CourierServiceFactory(services);
  }

  public static SendingCourier provideCourierService(LibraryDependencies services) {
    // checkNotNullFromProvides turns a null courier into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(services.getCourier());
  }

  @Override
  public SendingCourier get() {
    return CourierServiceFactory.provideCourierService(services);
  }
}
