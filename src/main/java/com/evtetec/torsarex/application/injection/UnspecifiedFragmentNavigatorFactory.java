package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.UnspecifiedFragmentNavigator;

public final class UnspecifiedFragmentNavigatorFactory implements dagger.internal.Factory<UnspecifiedFragmentNavigator> {
  private final NavigationSubcomponent component;

  public UnspecifiedFragmentNavigatorFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public UnspecifiedFragmentNavigator get() {
    return proxyProvideUnspecifiedFragmentNavigator(component);
  }

  public static UnspecifiedFragmentNavigator proxyProvideUnspecifiedFragmentNavigator(NavigationSubcomponent instance) {
    // Reads the unspecified fragment navigator from NavigationSubcomponent on each call. This factory
    // caches nothing and has no create method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationGraph());
  }
}
