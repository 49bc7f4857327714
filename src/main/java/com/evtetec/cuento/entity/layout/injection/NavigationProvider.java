package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.navigation.PrinoTiaFragmentNavigator;

import gs.f_2;

public final class NavigationProvider implements gs.d_2<PrinoTiaFragmentNavigator> {
  /**
   * The navigator handed out is whatever getHomeFeedFragmentFactory() returns.
   */
  public static PrinoTiaFragmentNavigator provideNavigation(
      EntityLayoutDependencies dependencies) {
    return f_2.e(dependencies.getHomeFeedFragmentFactory());
  }
}
