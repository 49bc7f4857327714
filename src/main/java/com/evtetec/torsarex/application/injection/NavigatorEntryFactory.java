package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutFragmentNavigator;

public final class NavigatorEntryFactory implements dagger.internal.Factory<EntityLayoutFragmentNavigator> {
  private final NavigationSubcomponent component;

  public NavigatorEntryFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public EntityLayoutFragmentNavigator get() {
    return proxyProvideNavigator(component);
  }

  /**
   * There is no create method here, so instances come from the constructor. The navigator is read
   * from NavigationSubcomponent on every get().
   */
  public static EntityLayoutFragmentNavigator proxyProvideNavigator(NavigationSubcomponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationHistory());
  }
}
