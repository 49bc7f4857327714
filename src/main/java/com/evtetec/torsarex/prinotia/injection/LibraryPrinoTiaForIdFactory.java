package com.evtetec.torsarex.prinotia.injection;

import browse.loader.PageSource;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a PageSource built from another PageSource and a String id. The inner PageSource comes
 * from its own provider, not from this factory.
 */
public final class LibraryPrinoTiaForIdFactory implements d_2<PageSource> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final b_2<ServiceSubcomponent> appDependenciesProvider;

  private final b_2<PageSource> componentProvider;

  private final b_2<String> idProvider;

  public LibraryPrinoTiaForIdFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      b_2<ServiceSubcomponent> appDependenciesProvider,
      b_2<PageSource> componentProvider, b_2<String> idProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
    this.componentProvider = componentProvider;
    this.idProvider = idProvider;
  }

  public static LibraryPrinoTiaForIdFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      b_2<ServiceSubcomponent> appDependenciesProvider,
      b_2<PageSource> componentProvider, b_2<String> idProvider) {
    return new LibraryPrinoTiaForIdFactory(module, appDependenciesProvider, componentProvider, idProvider);
  }

  /**
   * Arguments are positional and must follow the order of the module's provideFeedRepository:
   * dependencies, then component, then id.
   */
  public static PageSource provideLibraryPrinoTiaForId(
      LibraryLayoutPrinoTiaDependenciesModule instance,
      ServiceSubcomponent appDependencies, PageSource component, String id) {
    return f_2.e(instance.provideFeedRepository(appDependencies, component, id));
  }

  @Override
  public PageSource get() {
    // All three providers are asked again on each get(), so the id is read fresh on every call.
    return provideLibraryPrinoTiaForId(module, appDependenciesProvider.get(), componentProvider.get(), idProvider.get());
  }
}
