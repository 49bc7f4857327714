package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PlaceholderFragmentNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationBackStack reads the PlaceholderFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationBackStackProvider implements d_2<PlaceholderFragmentNavigator> {
  public static PlaceholderFragmentNavigator provideNavigationBackStack(
      NavigationComponent instance) {
    return f_2.e(instance.getPlaceholderFragmentNavigator());
  }
}
