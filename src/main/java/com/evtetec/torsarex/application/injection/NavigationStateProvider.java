package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.SyteToNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationState returns the module's SyteToNavigator.
 */
public abstract class NavigationStateProvider implements d_2<SyteToNavigator> {
  public static SyteToNavigator provideNavigationState(NavigationModule instance) {
    return f_2.e(instance.syteToNavigator());
  }
}
