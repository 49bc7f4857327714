/*
 * Exposes the PaywallActivityNavigator that FennoDexDependencies returns from getPaywallNavigator;
 * get() calls the static proxy each time and nothing is cached here.
 */
package com.evtetec.fennodex.injection;

import com.evtetec.navigation.PaywallActivityNavigator;

public final class NavigatorFactory implements dagger.internal.Factory<PaywallActivityNavigator> {
  private final FennoDexDependencies component;

  public NavigatorFactory(FennoDexDependencies component) {
    this.component = component;
  }

  @Override
  public PaywallActivityNavigator get() {
    return proxyProvideNavigator(component);
  }

  public static NavigatorFactory create(FennoDexDependencies component) {
    return new NavigatorFactory(component);
  }

  public static PaywallActivityNavigator proxyProvideNavigator(FennoDexDependencies instance) {
    // A null navigator from the component raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.getPaywallNavigator());
  }
}
