/*
 * Turns a StringResources provider into a LibraryConfiguration by delegating to
 * createLibraryConfiguration on LibraryDependencyModule, and rejects a null result.
 */
package com.evtetec.torsarex.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import empty.state.LibraryConfiguration;
import javax.inject.Provider;

/**
 * Supplies the LibraryConfiguration that the module derives from StringResources, the same type
 * TorsaRexLibraryFactory takes through its dataProvider.
 */
public final class DataServiceFactory implements Factory<LibraryConfiguration> {
  /**
   * createLibraryConfiguration on this module does the building; this class only forwards to it.
   */
  private final LibraryDependencyModule module;

  private final Provider<StringResources> apiProvider;

  public DataServiceFactory(LibraryDependencyModule module,
      Provider<StringResources> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static DataServiceFactory create(LibraryDependencyModule module,
      Provider<StringResources> apiProvider) {
    return new DataServiceFactory(module, apiProvider);
  }

  public static LibraryConfiguration provideDataService(LibraryDependencyModule module,
      StringResources api) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.createLibraryConfiguration(api));
  }

  @Override
  public LibraryConfiguration get() {
    // Queries apiProvider and calls the module again on each get(); nothing here caches the
    // result.
    return provideDataService(module, apiProvider.get());
  }
}
