/*
 * Supplies the FullScreenVideoPlayerNavigator from a LibraryDependencies component, the sixth
 * navigator in MviStoreFactory's argument order. get() and the static provideNavigationNode share
 * one path and keep nothing.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.FullScreenVideoPlayerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationNodeFactory implements Factory<FullScreenVideoPlayerNavigator> {
  private final LibraryDependencies component;

  public NavigationNodeFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static NavigationNodeFactory create(LibraryDependencies component) {
    return new NavigationNodeFactory(component);
  }

  public static FullScreenVideoPlayerNavigator provideNavigationNode(LibraryDependencies component) {
    // Null from the component throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getFullScreenVideoPlayerNavigator());
  }

  @Override
  public FullScreenVideoPlayerNavigator get() {
    return provideNavigationNode(component);
  }
}
