/*
 * Builds a ComponentCatalog.Factory from a CardsComponent and a GroupedCardRenderer by handing
 * both to HomePrinoTiaDependenciesModule.provideComponentCatalog. The instance form holds
 * providers and resolves them on every get(). The static provideComponentCatalog takes ready
 * values instead. A GroupedCardRenderer of the type ComponentListLayoutFactory supplies fits the
 * lists input.
 */
package com.evtetec.torsarex.prinotia;

import catalog.CardsComponent;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentCatalogFactory implements Factory<ComponentCatalog.Factory> {
  private final HomePrinoTiaDependenciesModule module;

  private final Provider<CardsComponent> contentProvider;

  private final Provider<GroupedCardRenderer> listsProvider;

  public ComponentCatalogFactory(HomePrinoTiaDependenciesModule module,
      Provider<CardsComponent> contentProvider, Provider<GroupedCardRenderer> listsProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.listsProvider = listsProvider;
  }

  @Override
  public ComponentCatalog.Factory get() {
    // Both providers are asked on each call, content first, and nothing is cached between calls.
    return provideComponentCatalog(module, contentProvider.get(), listsProvider.get());
  }

  public static ComponentCatalogFactory create(HomePrinoTiaDependenciesModule module,
      Provider<CardsComponent> contentProvider, Provider<GroupedCardRenderer> listsProvider) {
    return new ComponentCatalogFactory(module, contentProvider, listsProvider);
  }

  public static ComponentCatalog.Factory provideComponentCatalog(
      HomePrinoTiaDependenciesModule module, CardsComponent content,
      GroupedCardRenderer lists) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // catalog factory never reaches the caller.
    return Preconditions.checkNotNullFromProvides(module.provideComponentCatalog(content, lists));
  }
}
