/*
 * The navigator is read anew from the dependencies on each get() and on each call to the static
 * provideNavigator, with no caching here. A null value throws NullPointerException from
 * checkNotNullFromProvides, so a SplashActivityNavigator provider wired to this class never hands
 * on null.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.navigation.SplashActivityNavigator;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Supplies the SplashActivityNavigator by reading getSettingsNavigator from the dependencies.
 */
public final class NavigatorFactory implements Factory<SplashActivityNavigator> {
  private final EntityLayoutDependencies dependencies;

  public NavigatorFactory(EntityLayoutDependencies dependencies) {
    this.dependencies = dependencies;
  }

  @Override
  public SplashActivityNavigator get() {
    return provideNavigator(dependencies);
  }

  public static NavigatorFactory create(EntityLayoutDependencies dependencies) {
    return new NavigatorFactory(dependencies);
  }

  public static SplashActivityNavigator provideNavigator(EntityLayoutDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getSettingsNavigator());
  }
}
