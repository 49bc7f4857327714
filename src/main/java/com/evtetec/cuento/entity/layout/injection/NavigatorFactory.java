package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.navigation.ActivityNavigatorD;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Supplies the ActivityNavigatorD by reading getSettingsNavigator from the dependencies.
 */
public final class NavigatorFactory implements Factory<ActivityNavigatorD> {
  private final EntityLayoutDependencies dependencies;

  public NavigatorFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public ActivityNavigatorD get() {
    return provideNavigator(dependencies);
  }

  public static NavigatorFactory create(EntityLayoutDependencies dependencies) {
    return new NavigatorFactory(dependencies);
  }

  /**
   * A null navigator throws NullPointerException at injection.
   */
  public static ActivityNavigatorD provideNavigator(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getSettingsNavigator());
  }
}
