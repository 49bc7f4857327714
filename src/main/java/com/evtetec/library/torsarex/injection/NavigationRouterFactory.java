package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.FennoDexNavigator;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the component's FennoDexNavigator. The same type is one of the six navigators
 * MviStoreFactory passes to provideNavigator.
 */
public final class NavigationRouterFactory implements d_2<FennoDexNavigator> {
  private final LibraryDependencies component;

  public NavigationRouterFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static NavigationRouterFactory create(LibraryDependencies component) {
    return new NavigationRouterFactory(component);
  }

  public static FennoDexNavigator provideNavigationRouter(LibraryDependencies component) {
    return f_2.e(component.getFennoDexNavigator());
  }

  @Override
  public FennoDexNavigator get() {
    return provideNavigationRouter(component);
  }
}
