package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ViewMenuFragmentNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationRoute reads the ViewMenuFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationRouteProvider implements d_2<ViewMenuFragmentNavigator> {
  public static ViewMenuFragmentNavigator provideNavigationRoute(NavigationComponent instance) {
    return f_2.e(instance.getViewMenuFragmentNavigator());
  }
}
