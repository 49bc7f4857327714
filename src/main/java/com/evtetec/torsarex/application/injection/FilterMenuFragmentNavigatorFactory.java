package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FilterMenuFragmentNavigator;

public final class FilterMenuFragmentNavigatorFactory implements dagger.internal.Factory<FilterMenuFragmentNavigator> {
  private final NavigatorComponent component;

  public FilterMenuFragmentNavigatorFactory(NavigatorComponent component) {
    this.component = component;
  }

  @Override
  public FilterMenuFragmentNavigator get() {
    return proxyProvideFilterMenuFragmentNavigator(component);
  }

  /**
   * Reads the filter menu navigator from NavigatorComponent on each call. This factory caches
   * nothing and has no create method.
   */
  public static FilterMenuFragmentNavigator proxyProvideFilterMenuFragmentNavigator(NavigatorComponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFilterMenuFragmentNavigator());
  }
}
