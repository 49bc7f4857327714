/*
 * Derives a PageSource from a ServiceSubcomponent, another PageSource and a String id, all passed
 * to the module's provideFeedRepository. Input and output share the PageSource type. If
 * componentProvider led back to this same factory, get() would call itself without end.
 */
package com.evtetec.torsarex.prinotia.injection;

import browse.loader.PageSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryPrinoTiaForIdFactory implements Factory<PageSource> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  private final Provider<PageSource> componentProvider;

  /**
   * The id is passed through as given; a null or empty string is not rejected here.
   */
  private final Provider<String> idProvider;

  public LibraryPrinoTiaForIdFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<PageSource> componentProvider, Provider<String> idProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
    this.componentProvider = componentProvider;
    this.idProvider = idProvider;
  }

  public static LibraryPrinoTiaForIdFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<PageSource> componentProvider, Provider<String> idProvider) {
    return new LibraryPrinoTiaForIdFactory(module, appDependenciesProvider, componentProvider, idProvider);
  }

  public static PageSource provideLibraryPrinoTiaForId(
      LibraryLayoutPrinoTiaDependenciesModule instance,
      ServiceSubcomponent appDependencies, PageSource component, String id) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedRepository(appDependencies, component, id));
  }

  @Override
  public PageSource get() {
    // Providers are queried in argument order on each call: services first, then the component
    // PageSource, then the id.
    return provideLibraryPrinoTiaForId(module, appDependenciesProvider.get(), componentProvider.get(), idProvider.get());
  }
}
