package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.FullScreenVideoPlayerNavigator;
import gs.d_2;
import gs.f_2;

/**
 * Supplies the component's FullScreenVideoPlayerNavigator. No instance is held here, so each get()
 * goes back to the component.
 */
public final class NavigationNodeFactory implements d_2<FullScreenVideoPlayerNavigator> {
  private final LibraryDependencies component;

  public NavigationNodeFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static NavigationNodeFactory create(LibraryDependencies component) {
    return new NavigationNodeFactory(component);
  }

  public static FullScreenVideoPlayerNavigator provideNavigationNode(LibraryDependencies component) {
    return f_2.e(component.getFullScreenVideoPlayerNavigator());
  }

  @Override
  public FullScreenVideoPlayerNavigator get() {
    return provideNavigationNode(component);
  }
}
