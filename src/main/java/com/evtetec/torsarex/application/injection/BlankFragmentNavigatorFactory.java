package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.BlankFragmentNavigator;

public final class BlankFragmentNavigatorFactory implements dagger.internal.Factory<BlankFragmentNavigator> {
  private final NavigationSubcomponent component;

  public BlankFragmentNavigatorFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public BlankFragmentNavigator get() {
    return proxyProvideBlankFragmentNavigator(component);
  }

  public static BlankFragmentNavigator proxyProvideBlankFragmentNavigator(NavigationSubcomponent instance) {
    // Reads the blank fragment navigator from NavigationSubcomponent on each call. This factory caches
    // nothing and has no create method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationSession());
  }
}
