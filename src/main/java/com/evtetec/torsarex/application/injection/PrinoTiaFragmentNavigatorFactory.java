package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PrinoTiaFragmentNavigator;

public final class PrinoTiaFragmentNavigatorFactory implements dagger.internal.Factory<PrinoTiaFragmentNavigator> {
  private final NavigatorComponent component;

  public PrinoTiaFragmentNavigatorFactory(NavigatorComponent component) {
    this.component = component;
  }

  @Override
  public PrinoTiaFragmentNavigator get() {
    return proxyProvidePrinoTiaFragmentNavigator(component);
  }

  /**
   * Reads the component feed navigator from NavigatorComponent on each call. This factory caches
   * nothing and has no create method.
   */
  public static PrinoTiaFragmentNavigator proxyProvidePrinoTiaFragmentNavigator(NavigatorComponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getPrinoTiaFragmentNavigator());
  }
}
