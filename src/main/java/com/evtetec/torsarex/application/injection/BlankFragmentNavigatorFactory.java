package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.BlankFragmentNavigator;

public final class BlankFragmentNavigatorFactory implements gs.d_2<BlankFragmentNavigator> {
  private final NavigatorComponent component;

  public BlankFragmentNavigatorFactory(NavigatorComponent component) {
    this.component = component;
  }

  @Override
  public BlankFragmentNavigator get() {
    return proxyProvideBlankFragmentNavigator(component);
  }

  public static BlankFragmentNavigator proxyProvideBlankFragmentNavigator(NavigatorComponent instance) {
    // Reads the blank fragment navigator from NavigatorComponent on each call. This factory caches
    // nothing and has no create method.
    return gs.f_2.e(instance.getBlankFragmentNavigator());
  }
}
