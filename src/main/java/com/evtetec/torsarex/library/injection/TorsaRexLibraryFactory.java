package com.evtetec.torsarex.library.injection;

import com.evtetec.library.torsarex.injection.LibraryDependencies;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.ui.image.ImageLoader;
import app.feed2.ArticleSource;
import app.feed2.PanelSource;
import gs.d_2;
import gs.f_2;
import empty.state.LibraryConfiguration;
import ws.b_2;

/**
 * Assembles LibraryDependencies from the module and seven upstream providers, passing each
 * provided value straight into the module.
 */
public final class TorsaRexLibraryFactory implements d_2<LibraryDependencies> {
  private final LibraryDependencyModule module;

  private final b_2<TelemetryComponent> appConfigProvider;

  private final b_2<ServiceSubcomponent> userConfigProvider;

  private final b_2<NavigatorSubcomponent> sessionProvider;

  private final b_2<ImageLoader> imageLoaderProvider;

  private final b_2<LibraryConfiguration> dataProvider;

  private final b_2<PanelSource> serviceProvider;

  private final b_2<ArticleSource> repositoryProvider;

  public TorsaRexLibraryFactory(LibraryDependencyModule module,
      b_2<TelemetryComponent> appConfigProvider,
      b_2<ServiceSubcomponent> userConfigProvider,
      b_2<NavigatorSubcomponent> sessionProvider, b_2<ImageLoader> imageLoaderProvider,
      b_2<LibraryConfiguration> dataProvider, b_2<PanelSource> serviceProvider,
      b_2<ArticleSource> repositoryProvider) {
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
      b_2<TelemetryComponent> appConfigProvider,
      b_2<ServiceSubcomponent> userConfigProvider,
      b_2<NavigatorSubcomponent> sessionProvider, b_2<ImageLoader> imageLoaderProvider,
      b_2<LibraryConfiguration> dataProvider, b_2<PanelSource> serviceProvider,
      b_2<ArticleSource> repositoryProvider) {
    return new TorsaRexLibraryFactory(module, appConfigProvider, userConfigProvider, sessionProvider, imageLoaderProvider, dataProvider, serviceProvider, repositoryProvider);
  }

  /**
   * Arguments reach the module by position in this parameter order, so keep it aligned with
   * createLibraryComponentDependencies when adding or removing an input.
   */
  public static LibraryDependencies provideTorsaRexLibrary(LibraryDependencyModule module,
      TelemetryComponent appConfig, ServiceSubcomponent userConfig,
      NavigatorSubcomponent session, ImageLoader imageLoader, LibraryConfiguration data,
      PanelSource service, ArticleSource repository) {
    return f_2.e(module.createLibraryComponentDependencies(appConfig, userConfig, session, imageLoader, data, service, repository));
  }

  @Override
  public LibraryDependencies get() {
    // Java evaluates these arguments left to right, so all seven providers are asked in this order
    // on every call before the module runs, and one that throws stops the build there.
    return provideTorsaRexLibrary(module, appConfigProvider.get(), userConfigProvider.get(), sessionProvider.get(), imageLoaderProvider.get(), dataProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }
}
