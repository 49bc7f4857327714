/*
 * Supplies a BrowserNavigator from NavigationModule on every get(), with no caching. A null from
 * the module throws in checkNotNullFromProvides. There is no create method, only the constructor.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.BrowserNavigator;

public final class BrowserNavigatorFactory implements dagger.internal.Factory<BrowserNavigator> {
  private final NavigationModule navigationModule;

  public BrowserNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public BrowserNavigator get() {
    return proxyProvideBrowserNavigator(navigationModule);
  }

  public static BrowserNavigator proxyProvideBrowserNavigator(NavigationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.browserNavigator());
  }
}
