/*
 * Builds the LibraryDependencies bundle by resolving seven providers and passing their values to
 * createLibraryComponentDependencies on LibraryDependencyModule. Four of those inputs have types
 * that other factories in this package produce: ImageLoader from ImageLoaderFactory,
 * LibraryConfiguration from DataServiceFactory, PanelSource from PanelSourceFactory and
 * ArticleSource from LibraryComponentFactory. get() resolves every provider, so when those
 * providers are these factories, obtaining LibraryDependencies also runs each one's get().
 */
package com.evtetec.torsarex.library.injection;

import com.evtetec.library.torsarex.injection.LibraryDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.ui.image.ImageLoader;
import app.feed2.ArticleSource;
import app.feed2.PanelSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import empty.state.LibraryConfiguration;
import javax.inject.Provider;

public final class TorsaRexLibraryFactory implements Factory<LibraryDependencies> {
  private final LibraryDependencyModule module;

  private final Provider<TelemetryComponent> appConfigProvider;

  private final Provider<ServiceSubcomponent> userConfigProvider;

  /**
   * Carries a NavigatorSubcomponent, which is a different type from the NavigationSubcomponent
   * that LayoutDependenciesFactory uses.
   */
  private final Provider<NavigatorSubcomponent> sessionProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LibraryConfiguration> dataProvider;

  private final Provider<PanelSource> serviceProvider;

  private final Provider<ArticleSource> repositoryProvider;

  public TorsaRexLibraryFactory(LibraryDependencyModule module,
      Provider<TelemetryComponent> appConfigProvider,
      Provider<ServiceSubcomponent> userConfigProvider,
      Provider<NavigatorSubcomponent> sessionProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LibraryConfiguration> dataProvider, Provider<PanelSource> serviceProvider,
      Provider<ArticleSource> repositoryProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.userConfigProvider = userConfigProvider;
    this.sessionProvider = sessionProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static TorsaRexLibraryFactory create(LibraryDependencyModule module,
      Provider<TelemetryComponent> appConfigProvider,
      Provider<ServiceSubcomponent> userConfigProvider,
      Provider<NavigatorSubcomponent> sessionProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LibraryConfiguration> dataProvider, Provider<PanelSource> serviceProvider,
      Provider<ArticleSource> repositoryProvider) {
    return new TorsaRexLibraryFactory(module, appConfigProvider, userConfigProvider, sessionProvider, imageLoaderProvider, dataProvider, serviceProvider, repositoryProvider);
  }

  public static LibraryDependencies provideTorsaRexLibrary(LibraryDependencyModule module,
      TelemetryComponent appConfig, ServiceSubcomponent userConfig,
      NavigatorSubcomponent session, ImageLoader imageLoader, LibraryConfiguration data,
      PanelSource service, ArticleSource repository) {
    // Values reach the module in parameter order, and a null result throws NullPointerException
    // from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createLibraryComponentDependencies(appConfig, userConfig, session, imageLoader, data, service, repository));
  }

  @Override
  public LibraryDependencies get() {
    // Arguments are evaluated left to right, so appConfigProvider is queried first and
    // repositoryProvider last. Every call queries all seven providers again and calls the module
    // again.
    return provideTorsaRexLibrary(module, appConfigProvider.get(), userConfigProvider.get(), sessionProvider.get(), imageLoaderProvider.get(), dataProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }
}
