/*
 * Fetches the PaywallActivityNavigator from AlmeTroDependencies.getPaywallNavigator on each get(),
 * and keeps no state besides the component.
 */
package com.evtetec.libmagazinedetails.injection;

import com.evtetec.navigation.PaywallActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the component's paywall navigator as PaywallActivityNavigator, the navigationTarget
 * argument of AlmeTroMviStoreFactory.
 */
public final class AlmeTroSchedulerFactory implements Factory<PaywallActivityNavigator> {
  private final AlmeTroDependencies component;

  public AlmeTroSchedulerFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static AlmeTroSchedulerFactory create(AlmeTroDependencies component) {
    return new AlmeTroSchedulerFactory(component);
  }

  public static PaywallActivityNavigator provideScheduler(AlmeTroDependencies component) {
    // checkNotNullFromProvides turns a null from the component into a NullPointerException here,
    // rather than later where the navigator is used.
    return Preconditions.checkNotNullFromProvides(component.getPaywallNavigator());
  }

  @Override
  public PaywallActivityNavigator get() {
    return provideScheduler(component);
  }
}
