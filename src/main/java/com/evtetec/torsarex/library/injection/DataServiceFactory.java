package com.evtetec.torsarex.library.injection;

import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import empty.state.LibraryConfiguration;
import ws.b_2;

/**
 * Supplies the LibraryConfiguration that the module derives from StringResources, the same type
 * TorsaRexLibraryFactory takes through its dataProvider.
 */
public final class DataServiceFactory implements d_2<LibraryConfiguration> {
  private final LibraryDependencyModule module;

  private final b_2<StringResources> apiProvider;

  public DataServiceFactory(LibraryDependencyModule module,
      b_2<StringResources> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static DataServiceFactory create(LibraryDependencyModule module,
      b_2<StringResources> apiProvider) {
    return new DataServiceFactory(module, apiProvider);
  }

  public static LibraryConfiguration provideDataService(LibraryDependencyModule module,
      StringResources api) {
    return f_2.e(module.createLibraryConfiguration(api));
  }

  @Override
  public LibraryConfiguration get() {
    // The StringResources provider is asked again on every call.
    return provideDataService(module, apiProvider.get());
  }
}
