/*
 * Exposes the LibraryDependencies download settings repository as a DownloadPreferenceStore, read
 * on each get without any module step.
 */
package com.evtetec.library.torsarex.injection;

import app.content2.DownloadPreferenceStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<DownloadPreferenceStore> {
  private final LibraryDependencies services;

  public StorageFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static StorageFactory create(LibraryDependencies services) {
    return new StorageFactory(services);
  }

  public static DownloadPreferenceStore provideStorage(LibraryDependencies services) {
    // checkNotNullFromProvides throws NullPointerException when getDownloadSettingsRepository
    // returns null.
    return Preconditions.checkNotNullFromProvides(services.getDownloadSettingsRepository());
  }

  @Override
  public DownloadPreferenceStore get() {
    // Nothing is cached; the services object is asked again on every call.
    return provideStorage(services);
  }
}
