/*
 * Supplies an ActivityNavigator by asking NavigationModule for one on every get(), with nothing
 * cached. checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.ActivityNavigator;

/**
 * There is no static create method, so instances come only from the constructor.
 */
public final class ActivityNavigatorFactory implements dagger.internal.Factory<ActivityNavigator> {
  private final NavigationModule navigationModule;

  public ActivityNavigatorFactory(NavigationModule navigationModule) {
    this.navigationModule = navigationModule;
  }

  @Override
  public ActivityNavigator get() {
    return proxyProvideActivityNavigator(navigationModule);
  }

  public static ActivityNavigator proxyProvideActivityNavigator(NavigationModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.activityNavigator());
  }
}
