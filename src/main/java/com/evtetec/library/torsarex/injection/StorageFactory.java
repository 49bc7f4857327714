package com.evtetec.library.torsarex.injection;

import app.content2.DownloadPreferenceStore;
import gs.d_2;
import gs.f_2;

public final class StorageFactory implements d_2<DownloadPreferenceStore> {
  private final LibraryDependencies services;

  public StorageFactory(LibraryDependencies services) {
    this.services = services;
  }

  public static StorageFactory create(LibraryDependencies services) {
    return new StorageFactory(services);
  }

  /**
   * DownloadPreferenceStore is the services' download settings repository.
   * LibraryResultFactoryProvider takes it as its last argument.
   */
  public static DownloadPreferenceStore provideStorage(LibraryDependencies services) {
    return f_2.e(services.getDownloadSettingsRepository());
  }

  @Override
  public DownloadPreferenceStore get() {
    return provideStorage(services);
  }
}
