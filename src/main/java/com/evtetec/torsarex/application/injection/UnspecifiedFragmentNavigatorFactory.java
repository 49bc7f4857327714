package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.UnspecifiedFragmentNavigator;

public final class UnspecifiedFragmentNavigatorFactory implements dagger.internal.Factory<UnspecifiedFragmentNavigator> {
  private final NavigatorComponent component;

  public UnspecifiedFragmentNavigatorFactory(NavigatorComponent component) {
    this.component = component;
  }

  @Override
  public UnspecifiedFragmentNavigator get() {
    return proxyProvideUnspecifiedFragmentNavigator(component);
  }

  public static UnspecifiedFragmentNavigator proxyProvideUnspecifiedFragmentNavigator(NavigatorComponent instance) {
    // Reads the unspecified fragment navigator from NavigatorComponent on each call. This factory
    // caches nothing and has no create method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getUnspecifiedFragmentNavigator());
  }
}
