package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.FennoDexNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationTransition returns the module's FennoDexNavigator.
 */
public abstract class NavigationTransitionProvider implements d_2<FennoDexNavigator> {
  public static FennoDexNavigator provideNavigationTransition(NavigationModule instance) {
    return f_2.e(instance.fennoDexNavigator());
  }
}
