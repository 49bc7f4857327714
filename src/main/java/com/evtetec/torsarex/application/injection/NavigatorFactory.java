package com.evtetec.torsarex.application.injection;

import com.evtetec.navigation.EntityLayoutSectionNavigator;

public final class NavigatorFactory implements dagger.internal.Factory<EntityLayoutSectionNavigator> {
  private final NavigatorComponent component;

  public NavigatorFactory(NavigatorComponent component) {
    this.component = component;
  }

  @Override
  public EntityLayoutSectionNavigator get() {
    return proxyProvideNavigator(component);
  }

  /**
   * Uses the same NavigatorComponent source as NavigatorEntryFactory but reads the section
   * navigator. This class has no create method.
   */
  public static EntityLayoutSectionNavigator proxyProvideNavigator(NavigatorComponent instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getEntityLayoutSectionNavigator());
  }
}
