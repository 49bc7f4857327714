/*
 * Reads getFennoDexNavigator from a LibraryDependencies component on every get(), without caching,
 * through the static provideNavigationRouter.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.FennoDexNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the component's FennoDexNavigator. The same type is one of the six navigators
 * MviStoreFactory passes to provideNavigator.
 */
public final class NavigationRouterFactory implements Factory<FennoDexNavigator> {
  private final LibraryDependencies component;

  public NavigationRouterFactory(LibraryDependencies component) {
    this.component = component;
  }

  /**
   * Same as calling the constructor. get() dereferences the component, so a null component fails
   * there rather than here.
   */
  public static NavigationRouterFactory create(LibraryDependencies component) {
    return new NavigationRouterFactory(component);
  }

  public static FennoDexNavigator provideNavigationRouter(LibraryDependencies component) {
    // A null navigator throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(component.getFennoDexNavigator());
  }

  @Override
  public FennoDexNavigator get() {
    return provideNavigationRouter(component);
  }
}
