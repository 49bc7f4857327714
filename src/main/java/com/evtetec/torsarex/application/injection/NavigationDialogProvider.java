package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.IdentityActivityNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideNavigationDialog returns the module's oneIdAwareNavigator as an
 * IdentityActivityNavigator.
 */
public abstract class NavigationDialogProvider implements d_2<IdentityActivityNavigator> {
  public static IdentityActivityNavigator provideNavigationDialog(NavigationModule instance) {
    return f_2.e(instance.oneIdAwareNavigator());
  }
}
