package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import app.prism.layout.PrismLayoutConfiguration;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the card list renderer. The field named featureProvider carries the
 * PrismLayoutConfiguration that is passed to provideListFactory.
 */
public final class LibraryComponentListFactory implements d_2<CardListGroupRenderer> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;
  private final b_2<PrismLayoutConfiguration> featureProvider;

  public LibraryComponentListFactory(
          LibraryLayoutPrinoTiaDependenciesModule module,
          b_2<PrismLayoutConfiguration> featureProvider
  ) {
    this.module = module;
    this.featureProvider = featureProvider;
  }

  public static LibraryComponentListFactory create(
          LibraryLayoutPrinoTiaDependenciesModule module,
          b_2<PrismLayoutConfiguration> featureProvider
  ) {
    return new LibraryComponentListFactory(module, featureProvider);
  }

  public static CardListGroupRenderer provideComponentList(
          LibraryLayoutPrinoTiaDependenciesModule instance,
          PrismLayoutConfiguration feature
  ) {
    return f_2.e(instance.provideListFactory(feature));
  }

  @Override
  public CardListGroupRenderer get() {
    // The configuration is read from its provider on every get(), so whatever that provider
    // returns at that moment is what gets used.
    return provideComponentList(module, featureProvider.get());
  }
}
