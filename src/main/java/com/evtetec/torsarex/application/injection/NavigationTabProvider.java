package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SortMenuFragmentNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract and stateless; provideNavigationTab reads the SortMenuFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationTabProvider implements Factory<SortMenuFragmentNavigator> {
  public static SortMenuFragmentNavigator provideNavigationTab(NavigationComponent instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSortMenuFragmentNavigator());
  }
}
