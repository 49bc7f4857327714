/*
 * Static lookup returning the PrinoTiaFragmentNavigator held by EntityLayoutDependencies under
 * getHomeFeedFragmentFactory. The class is abstract with no get(), and a null navigator throws
 * NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.navigation.PrinoTiaFragmentNavigator;

import dagger.internal.Preconditions;

public abstract class NavigationProvider implements dagger.internal.Factory<PrinoTiaFragmentNavigator> {
  public static PrinoTiaFragmentNavigator provideNavigation(
      EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getHomeFeedFragmentFactory());
  }
}
