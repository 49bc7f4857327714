/*
 * Supplies the PhotoGalleryViewerNavigator from a LibraryDependencies component, the third
 * navigator MviStoreFactory resolves. Each get() reads the component anew through
 * provideNavigationState.
 */
package com.evtetec.library.torsarex.injection;

import com.evtetec.navigation.PhotoGalleryViewerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateFactory implements Factory<PhotoGalleryViewerNavigator> {
  private final LibraryDependencies component;

  public NavigationStateFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static NavigationStateFactory create(LibraryDependencies component) {
    return new NavigationStateFactory(component);
  }

  public static PhotoGalleryViewerNavigator provideNavigationState(LibraryDependencies component) {
    // A null result throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(component.getPhotoGalleryViewerNavigator());
  }

  @Override
  public PhotoGalleryViewerNavigator get() {
    return provideNavigationState(component);
  }
}
