/*
 * Abstract with get() left unimplemented, so it cannot be instantiated and only the static method
 * is meant to be called.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ViewMenuFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationRoute reads the ViewMenuFragmentNavigator from a
 * NavigationSubcomponent.
 */
public abstract class NavigationRouteProvider implements Factory<ViewMenuFragmentNavigator> {
  public static ViewMenuFragmentNavigator provideNavigationRoute(NavigationSubcomponent instance) {
    // A null from navigationStack() fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigationStack());
  }
}
