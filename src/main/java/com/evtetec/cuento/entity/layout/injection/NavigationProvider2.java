/*
 * Exposes the PaywallActivityNavigator held by EntityLayoutDependencies as a Dagger Factory,
 * reading it through getPaywallNavigator on every get() rather than once at construction.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationProvider2 implements Factory<PaywallActivityNavigator> {
  /**
   * The dependency holder, stored by reference only; if getPaywallNavigator starts returning a
   * different navigator, the next get() hands that one out.
   */
  private final EntityLayoutDependencies dependencies;

  public NavigationProvider2(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static NavigationProvider2 create(EntityLayoutDependencies dependencies) {
    return new NavigationProvider2(dependencies);
  }

  /**
   * The result is whatever getPaywallNavigator returns at that moment, passed through Preconditions.checkNotNullFromProvides.
   */
  public static PaywallActivityNavigator provide(EntityLayoutDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPaywallNavigator());
  }

  @Override
  public PaywallActivityNavigator get() {
    return provide(dependencies);
  }
}
