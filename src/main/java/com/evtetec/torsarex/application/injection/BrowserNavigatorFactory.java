package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.BrowserNavigator;

public final class BrowserNavigatorFactory implements gs.d_2<BrowserNavigator> {
  private final NavigationModule navigationModule;

  public BrowserNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public BrowserNavigator get() {
    // Each call asks NavigationModule again, because this factory holds no navigator of its own.
    return proxyProvideBrowserNavigator(navigationModule);
  }

  public static BrowserNavigator proxyProvideBrowserNavigator(NavigationModule instance) {
    return gs.f_2.e(instance.browserNavigator());
  }
}
