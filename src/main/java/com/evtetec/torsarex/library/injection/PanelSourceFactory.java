/*
 * Resolves StringResources and a ServiceSubcomponent and passes both to
 * provideLibraryConfigurationService on LibraryDependencyModule to obtain a PanelSource, failing
 * on a null result.
 */
package com.evtetec.torsarex.library.injection;

import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import app.feed2.PanelSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.android.StringResources;
import javax.inject.Provider;

/**
 * Supplies the PanelSource built from StringResources and a ServiceSubcomponent, the same type
 * TorsaRexLibraryFactory takes through its serviceProvider.
 */
public final class PanelSourceFactory implements Factory<PanelSource> {
  private final LibraryDependencyModule module;

  /**
   * Carries the same StringResources type as DataServiceFactory. configProvider carries the
   * ServiceSubcomponent type that LibraryComponentFactory and TorsaRexLibraryFactory also use.
   */
  private final Provider<StringResources> apiProvider;

  private final Provider<ServiceSubcomponent> configProvider;

  public PanelSourceFactory(LibraryDependencyModule module,
      Provider<StringResources> apiProvider, Provider<ServiceSubcomponent> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  public static PanelSourceFactory create(LibraryDependencyModule module,
      Provider<StringResources> apiProvider, Provider<ServiceSubcomponent> configProvider) {
    return new PanelSourceFactory(module, apiProvider, configProvider);
  }

  public static PanelSource providePanelSource(LibraryDependencyModule module, StringResources api,
      ServiceSubcomponent config) {
    // The module method's return value is used directly as the PanelSource; a null return throws
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideLibraryConfigurationService(api, config));
  }

  @Override
  public PanelSource get() {
    // apiProvider is queried before configProvider on each call, and nothing is cached.
    return providePanelSource(module, apiProvider.get(), configProvider.get());
  }
}
