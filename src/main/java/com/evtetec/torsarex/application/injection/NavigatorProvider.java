/*
 * Abstract with no get(). Its static method returns NavigationModule.externalWebViewNavigator() as
 * an ExternalWebViewNavigator and throws NullPointerException on null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ExternalWebViewNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NavigatorProvider implements Factory<ExternalWebViewNavigator> {
  public static ExternalWebViewNavigator provideExternalWebViewNavigator(
      NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.externalWebViewNavigator());
  }
}
