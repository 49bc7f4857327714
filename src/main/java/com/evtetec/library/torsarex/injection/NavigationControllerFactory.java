/*
 * Supplies the ShareNavigator returned by a LibraryDependencies component's getShareNavigator.
 * ShareNavigator is the first of the six navigators MviStoreFactory resolves. get() delegates to
 * the static method and nothing is cached.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.ShareNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationControllerFactory implements Factory<ShareNavigator> {
  private final LibraryDependencies component;

  public NavigationControllerFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static NavigationControllerFactory create(LibraryDependencies component) {
    return new NavigationControllerFactory(component);
  }

  public static ShareNavigator provideNavigationController(LibraryDependencies component) {
    // A null navigator throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getShareNavigator());
  }

  @Override
  public ShareNavigator get() {
    return provideNavigationController(component);
  }
}
