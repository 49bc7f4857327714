package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SortMenuFragmentNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationTab reads the SortMenuFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationTabProvider implements d_2<SortMenuFragmentNavigator> {
  public static SortMenuFragmentNavigator provideNavigationTab(NavigationComponent instance) {
    return f_2.e(instance.getSortMenuFragmentNavigator());
  }
}
