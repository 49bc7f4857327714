package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.HomeNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationModal hands back the module's HomeNavigator.
 */
public abstract class NavigationModalProvider implements d_2<HomeNavigator> {
  public static HomeNavigator provideNavigationModal(NavigationModule instance) {
    return f_2.e(instance.homeNavigator());
  }
}
