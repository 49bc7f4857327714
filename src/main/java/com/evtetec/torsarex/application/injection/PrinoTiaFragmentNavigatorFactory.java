package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PrinoTiaFragmentNavigator;

public final class PrinoTiaFragmentNavigatorFactory implements dagger.internal.Factory<PrinoTiaFragmentNavigator> {
  private final NavigationSubcomponent component;

  public PrinoTiaFragmentNavigatorFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public PrinoTiaFragmentNavigator get() {
    return proxyProvidePrinoTiaFragmentNavigator(component);
  }

  /**
   * Reads the component feed navigator from NavigationSubcomponent on each call. This factory caches
   * nothing and has no create method.
   */
  public static PrinoTiaFragmentNavigator proxyProvidePrinoTiaFragmentNavigator(NavigationSubcomponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationEvents());
  }
}
