package com.evtetec.torsarex.library.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import app.feed2.PanelSource;
import gs.d_2;
import gs.f_2;
import app.android.StringResources;
import ws.b_2;

/**
 * Supplies the PanelSource built from StringResources and a ServiceSubcomponent, the same type
 * TorsaRexLibraryFactory takes through its serviceProvider.
 */
public final class PanelSourceFactory implements d_2<PanelSource> {
  private final LibraryDependencyModule module;

  private final b_2<StringResources> apiProvider;

  private final b_2<ServiceSubcomponent> configProvider;

  public PanelSourceFactory(LibraryDependencyModule module,
      b_2<StringResources> apiProvider, b_2<ServiceSubcomponent> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  public static PanelSourceFactory create(LibraryDependencyModule module,
      b_2<StringResources> apiProvider, b_2<ServiceSubcomponent> configProvider) {
    return new PanelSourceFactory(module, apiProvider, configProvider);
  }

  public static PanelSource providePanelSource(LibraryDependencyModule module, StringResources api,
      ServiceSubcomponent config) {
    return f_2.e(module.createLibraryConfigurationService(api, config));
  }

  @Override
  public PanelSource get() {
    // Providers are resolved left to right, StringResources first, on every call, and nothing is
    // cached here.
    return providePanelSource(module, apiProvider.get(), configProvider.get());
  }
}
