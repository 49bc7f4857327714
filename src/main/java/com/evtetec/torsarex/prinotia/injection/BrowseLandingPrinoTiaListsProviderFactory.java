package com.evtetec.torsarex.prinotia.injection;

import app.prism.layout.PrismLayoutConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the browse-landing CardListGroupRenderer by passing a PrismLayoutConfiguration to
 * provideListFactory.
 */
public final class BrowseLandingPrinoTiaListsProviderFactory implements d_2<CardListGroupRenderer> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

  /**
   * This field carries a PrismLayoutConfiguration provider, and that value is what
   * provideListFactory receives.
   */
  private final b_2<PrismLayoutConfiguration> imageLoader;

  public BrowseLandingPrinoTiaListsProviderFactory(
      BrowseLandingPrinoTiaDependenciesModule module,
      b_2<PrismLayoutConfiguration> imageLoader) {
    this.module = module;
    this.imageLoader = imageLoader;
  }

  public static BrowseLandingPrinoTiaListsProviderFactory create(
      BrowseLandingPrinoTiaDependenciesModule module,
      b_2<PrismLayoutConfiguration> imageLoader) {
    return new BrowseLandingPrinoTiaListsProviderFactory(module, imageLoader);
  }

  public static CardListGroupRenderer provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module,
      PrismLayoutConfiguration imageLoader) {
    return f_2.e(module.provideListFactory(imageLoader));
  }

  @Override
  public CardListGroupRenderer get() {
    // The layout configuration is resolved on every call, so each renderer is built from the
    // provider's current result.
    return provideInstance(module, imageLoader.get());
  }
}
