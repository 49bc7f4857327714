/*
 * Abstract with no get(). The static method returns NavigationModule.homeNavigator() and rejects
 * null with NullPointerException.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.HomeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigationModalProvider implements Factory<HomeNavigator> {
  public static HomeNavigator provideNavigationModal(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.homeNavigator());
  }
}
