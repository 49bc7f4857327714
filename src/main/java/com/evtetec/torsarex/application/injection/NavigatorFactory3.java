/*
 * Fetches the PaywallActivityNavigator from a FragmentNavigatorDependencies instance through a
 * static method. The abstract class cannot be instantiated directly, and a null return throws
 * NullPointerException.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.PaywallActivityNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorFactory3 implements Factory<PaywallActivityNavigator> {
  public static PaywallActivityNavigator provideNavigator(
      FragmentNavigatorDependencies proxyInjectTorsaRexFragmentDependencies) {
    return Preconditions.checkNotNullFromProvides(proxyInjectTorsaRexFragmentDependencies.paywallActivityNavigator());
  }
}
