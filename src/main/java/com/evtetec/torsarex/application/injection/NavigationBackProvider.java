package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.GarrazoFragmentNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationBack reads the GarrazoFragmentNavigator from a
 * NavigationComponent.
 */
public abstract class NavigationBackProvider implements d_2<GarrazoFragmentNavigator> {
  public static GarrazoFragmentNavigator provideNavigationBack(
      NavigationComponent instance) {
    return f_2.e(instance.getGarrazoFragmentNavigator());
  }
}
