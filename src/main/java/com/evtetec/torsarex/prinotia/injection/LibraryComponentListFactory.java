/*
 * Yields a CardListGroupRenderer by passing a PrismLayoutConfiguration to the module's
 * provideListFactory. The configuration comes from featureProvider, which is queried on each
 * get(). The renderer is therefore rebuilt for whatever configuration that provider returns at the
 * time.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import app.prism.layout.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryComponentListFactory implements Factory<CardListGroupRenderer> {
  private final LibraryLayoutPrinoTiaDependenciesModule module;
  private final Provider<PrismLayoutConfiguration> featureProvider;

  public LibraryComponentListFactory(
          LibraryLayoutPrinoTiaDependenciesModule module,
          Provider<PrismLayoutConfiguration> featureProvider
  ) {
    this.module = module;
    this.featureProvider = featureProvider;
  }

  public static LibraryComponentListFactory create(
          LibraryLayoutPrinoTiaDependenciesModule module,
          Provider<PrismLayoutConfiguration> featureProvider
  ) {
    return new LibraryComponentListFactory(module, featureProvider);
  }

  public static CardListGroupRenderer provideComponentList(
          LibraryLayoutPrinoTiaDependenciesModule instance,
          PrismLayoutConfiguration feature
  ) {
    // provideListFactory must return non-null, or checkNotNullFromProvides throws a
    // NullPointerException. A null feature is not rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideListFactory(feature));
  }

  @Override
  public CardListGroupRenderer get() {
    return provideComponentList(module, featureProvider.get());
  }
}
