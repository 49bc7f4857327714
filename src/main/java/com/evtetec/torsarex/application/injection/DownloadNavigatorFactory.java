/*
 * Supplies a DefaultDownloadNavigator, a concrete class rather than an interface, from
 * NavigationModule on every get(). A null return makes checkNotNullFromProvides throw. This class
 * has no create method.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.torsarex.navigation.DefaultDownloadNavigator;

public final class DownloadNavigatorFactory implements dagger.internal.Factory<DefaultDownloadNavigator> {
  private final NavigationModule navigationModule;

  public DownloadNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public DefaultDownloadNavigator get() {
    return proxyProvideDownloadNavigator(navigationModule);
  }

  public static DefaultDownloadNavigator proxyProvideDownloadNavigator(NavigationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.downloadNavigator());
  }
}
