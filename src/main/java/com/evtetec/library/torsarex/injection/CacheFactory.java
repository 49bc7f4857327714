/*
 * Supplies the LibraryConfiguration read from a LibraryDependencies component. get() and the
 * static provideCache share one path and cache nothing, so each call asks the component again.
 */
package com.evtetec.library.torsarex.injection;

import empty.state.LibraryConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<LibraryConfiguration> {
  private final LibraryDependencies component;

  public CacheFactory(LibraryDependencies component) {
    this.component = component;
  }

  public static CacheFactory create(LibraryDependencies component) {
    return new CacheFactory(component);
  }

  public static LibraryConfiguration provideCache(LibraryDependencies component) {
    // Throws NullPointerException if the component returns null.
    return Preconditions.checkNotNullFromProvides(component.getLibraryConfiguration());
  }

  @Override
  public LibraryConfiguration get() {
    return provideCache(component);
  }
}
