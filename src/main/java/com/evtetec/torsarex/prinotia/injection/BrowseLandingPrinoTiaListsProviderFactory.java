/*
 * Produces a CardListGroupRenderer. get() resolves the PrismLayoutConfiguration held in
 * imageLoader and passes it through the static provideInstance to the module's provideListFactory.
 * The result must be non-null, or checkNotNullFromProvides throws. The factory stores only the
 * module and the provider, so each get() builds through the module again.
 */
package com.evtetec.torsarex.prinotia.injection;

import app.prism.layout.PrismLayoutConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrowseLandingPrinoTiaListsProviderFactory implements Factory<CardListGroupRenderer> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

  private final Provider<PrismLayoutConfiguration> imageLoader;

  public BrowseLandingPrinoTiaListsProviderFactory(
      BrowseLandingPrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> imageLoader) {
    this.module = module;
    this.imageLoader = imageLoader;
  }

  public static BrowseLandingPrinoTiaListsProviderFactory create(
      BrowseLandingPrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> imageLoader) {
    return new BrowseLandingPrinoTiaListsProviderFactory(module, imageLoader);
  }

  public static CardListGroupRenderer provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module,
      PrismLayoutConfiguration imageLoader) {
    return Preconditions.checkNotNullFromProvides(module.provideListFactory(imageLoader));
  }

  @Override
  public CardListGroupRenderer get() {
    // The layout configuration is resolved on every call, not once at construction.
    return provideInstance(module, imageLoader.get());
  }
}
