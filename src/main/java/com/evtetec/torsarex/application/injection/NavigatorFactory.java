package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutSectionNavigator;

public final class NavigatorFactory implements dagger.internal.Factory<EntityLayoutSectionNavigator> {
  private final NavigationSubcomponent component;

  public NavigatorFactory(NavigationSubcomponent component) {
    this.component = component;
  }

  @Override
  public EntityLayoutSectionNavigator get() {
    return proxyProvideNavigator(component);
  }

  /**
   * Uses the same NavigationSubcomponent source as NavigatorEntryFactory but reads the section
   * navigator. This class has no create method.
   */
  public static EntityLayoutSectionNavigator proxyProvideNavigator(NavigationSubcomponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.navigationLinks());
  }
}
