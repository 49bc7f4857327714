/*
 * Supplies a PanelSource read from a LibraryDependencies component's
 * getLibraryConfigurationService on every call. get() delegates to the static provideProfileStore.
 */
package com.evtetec.library.torsarex.injection;

import app.feed2.PanelSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileStoreFactory implements Factory<PanelSource> {
  private final LibraryDependencies component;

  public ProfileStoreFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static ProfileStoreFactory create(LibraryDependencies component) {
    return new ProfileStoreFactory(component);
  }

  public static PanelSource provideProfileStore(LibraryDependencies component) {
    // A null service throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(component.getLibraryConfigurationService());
  }

  @Override
  public PanelSource get() {
    return provideProfileStore(component);
  }
}
