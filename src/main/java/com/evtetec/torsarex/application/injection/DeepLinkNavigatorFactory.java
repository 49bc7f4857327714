/*
 * Supplies a DeepLinkNavigator from NavigationModule on each get(), with nothing cached. A null
 * return throws in checkNotNullFromProvides. Instances come only from the constructor.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.DeepLinkNavigator;

public final class DeepLinkNavigatorFactory implements dagger.internal.Factory<DeepLinkNavigator> {
  private final NavigationModule navigationModule;

  public DeepLinkNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public DeepLinkNavigator get() {
    return proxyProvideDeepLinkNavigator(navigationModule);
  }

  public static DeepLinkNavigator proxyProvideDeepLinkNavigator(NavigationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.deepLinkNavigator());
  }
}
