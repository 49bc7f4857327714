/*
 * Has no get() body and cannot be instantiated; callers invoke the static method with a
 * NavigationSubcomponent they already hold.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PlaceholderFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationBackStack reads the PlaceholderFragmentNavigator from a
 * NavigationSubcomponent.
 */
public abstract class NavigationBackStackProvider implements Factory<PlaceholderFragmentNavigator> {
  public static PlaceholderFragmentNavigator provideNavigationBackStack(
      NavigationSubcomponent instance) {
    // A null from navigationState() throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigationState());
  }
}
