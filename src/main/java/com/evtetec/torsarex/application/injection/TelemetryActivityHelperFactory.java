/*
 * Produces an ActivityHelper2 by handing a SendingCourier from its provider to
 * TelemetryModule.provideActivityHelper. Each get() call resolves the courier again and calls the
 * module again, keeping nothing between calls.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.courier.SendingCourier;
import com.evtetec.helper.activity.ActivityHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelemetryActivityHelperFactory implements Factory<ActivityHelper2> {
  private final TelemetryModule module;

  private final Provider<SendingCourier> courierProvider;

  public TelemetryActivityHelperFactory(
      TelemetryModule module, Provider<SendingCourier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public ActivityHelper2 get() {
    return provideActivityHelper(module, courierProvider.get());
  }

  public static TelemetryActivityHelperFactory create(
      TelemetryModule module, Provider<SendingCourier> courierProvider) {
    return new TelemetryActivityHelperFactory(module, courierProvider);
  }

  public static ActivityHelper2 provideActivityHelper(TelemetryModule instance, SendingCourier courier) {
    // A null from the module raises NullPointerException, so the helper binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityHelper(courier));
  }
}
