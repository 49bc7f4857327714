package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallActivityNavigator;
import gs.d_2;
import gs.f_2;

/**
 * Abstract and stateless; callers pass the dependencies straight to the static method.
 */
public abstract class NavigatorFactory3 implements d_2<PaywallActivityNavigator> {
  public static PaywallActivityNavigator provideNavigator(
      FragmentNavigatorDependencies proxyInjectTorsaRexFragmentDependencies) {
    return f_2.e(proxyInjectTorsaRexFragmentDependencies.navigator());
  }
}
