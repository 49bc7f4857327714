package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ViewMenuFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationRoute reads the ViewMenuFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationRouteProvider implements Factory<ViewMenuFragmentNavigator> {
  public static ViewMenuFragmentNavigator provideNavigationRoute(NavigationComponent instance) {
    return Preconditions.checkNotNullFromProvides(instance.getViewMenuFragmentNavigator());
  }
}
