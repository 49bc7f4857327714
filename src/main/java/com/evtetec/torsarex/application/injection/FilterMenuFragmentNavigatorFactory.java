package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FilterMenuFragmentNavigator;

public final class FilterMenuFragmentNavigatorFactory implements dagger.internal.Factory<FilterMenuFragmentNavigator> {
  private final NavigationSubcomponent component;

  public FilterMenuFragmentNavigatorFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public FilterMenuFragmentNavigator get() {
    return proxyProvideFilterMenuFragmentNavigator(component);
  }

  /**
   * Reads the filter menu navigator from NavigationSubcomponent on each call. This factory caches
   * nothing and has no create method.
   */
  public static FilterMenuFragmentNavigator proxyProvideFilterMenuFragmentNavigator(NavigationSubcomponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationRouter());
  }
}
