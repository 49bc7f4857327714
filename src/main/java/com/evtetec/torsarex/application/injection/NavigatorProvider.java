package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ExternalWebViewNavigator;

import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; provideExternalWebViewNavigator returns the NavigationModule's
 * ExternalWebViewNavigator.
 */
public abstract class NavigatorProvider implements d_2<ExternalWebViewNavigator> {
  public static ExternalWebViewNavigator provideExternalWebViewNavigator(
      NavigationModule instance) {
    return f_2.e(instance.externalWebViewNavigator());
  }
}
