/*
 * Wraps a LibraryDependencies component so its AlmeTroNavigator can be injected as a Factory, with
 * provideNavigationHistory also usable on its own.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.AlmeTroNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the component's AlmeTroNavigator, one of the six inputs to MviStoreFactory.
 * Each get() asks the component again.
 */
public final class NavigationHistoryFactory implements Factory<AlmeTroNavigator> {
  private final LibraryDependencies component;

  public NavigationHistoryFactory(LibraryDependencies component) {
    this.component = component;
  }

  /**
   * Equivalent to the constructor.
   */
  public static NavigationHistoryFactory create(LibraryDependencies component) {
    return new NavigationHistoryFactory(component);
  }

  public static AlmeTroNavigator provideNavigationHistory(LibraryDependencies component) {
    // A null from getAlmeTroNavigator throws NullPointerException here, so consumers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(component.getAlmeTroNavigator());
  }

  @Override
  public AlmeTroNavigator get() {
    return provideNavigationHistory(component);
  }
}
