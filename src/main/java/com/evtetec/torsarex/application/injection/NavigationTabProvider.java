/*
 * Abstract and missing get(), so only the static method is callable, given a
 * NavigationSubcomponent.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SortMenuFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationTab reads the SortMenuFragmentNavigator from a
 * NavigationSubcomponent.
 */
public abstract class NavigationTabProvider implements Factory<SortMenuFragmentNavigator> {
  public static SortMenuFragmentNavigator provideNavigationTab(NavigationSubcomponent instance) {
    // A null from navigationController() is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.navigationController());
  }
}
