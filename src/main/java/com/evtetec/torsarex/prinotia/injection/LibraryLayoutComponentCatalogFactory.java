/*
 * Provides a ComponentCatalog.Builder made by
 * LibraryLayoutPrinoTiaDependenciesModule.provideComponentCatalog from a CardsComponent. Each
 * get() resolves the CardsComponent afresh and passes it through provideComponentCatalogBuilder.
 * Whether the builder is new or shared on each call depends entirely on the module.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ComponentCatalog;
import catalog.CardsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryLayoutComponentCatalogFactory implements Factory<ComponentCatalog.Builder> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  /**
   * Supplies the CardsComponent, the same type that CommonComposePrinoTiaFactory binds.
   */
  private final Provider<CardsComponent> subcomponentProvider;

  public LibraryLayoutComponentCatalogFactory(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<CardsComponent> subcomponentProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
  }

  public static LibraryLayoutComponentCatalogFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<CardsComponent> subcomponentProvider) {
    return new LibraryLayoutComponentCatalogFactory(module, subcomponentProvider);
  }

  public static ComponentCatalog.Builder provideComponentCatalogBuilder(
      LibraryLayoutPrinoTiaDependenciesModule instance, CardsComponent subcomponent) {
    // A null builder from the module triggers a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentCatalog(subcomponent));
  }

  @Override
  public ComponentCatalog.Builder get() {
    return provideComponentCatalogBuilder(module, subcomponentProvider.get());
  }
}
