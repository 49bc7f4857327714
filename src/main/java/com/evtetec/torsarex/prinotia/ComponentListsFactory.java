/*
 * Wraps one module call that builds a CardListGroupRenderer from a PrismLayoutConfiguration. The
 * configuration is fetched afresh on every get() and nothing is kept. create builds the factory
 * around a provider, while provideComponentLists skips providers and takes the configuration
 * directly.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prism.layout.PrismLayoutConfiguration;

/**
 * Supplies the CardListGroupRenderer that PrinoTiaViewDependenciesFactory takes. It shares
 * its PrismLayoutConfiguration input with ComponentListLayoutFactory but calls
 * provideTopLevelListFactory rather than provideInnerListFactory, so the two are not
 * interchangeable.
 */
public final class ComponentListsFactory implements Factory<CardListGroupRenderer> {
  private final HomePrinoTiaDependenciesModule module;

  private final Provider<PrismLayoutConfiguration> feedProvider;

  public ComponentListsFactory(HomePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> feedProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
  }

  @Override
  public CardListGroupRenderer get() {
    // feedProvider supplies a PrismLayoutConfiguration, the type FeedSettingsFactory supplies, and
    // it is resolved on each call.
    return provideComponentLists(module, feedProvider.get());
  }

  public static ComponentListsFactory create(HomePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> feedProvider) {
    return new ComponentListsFactory(module, feedProvider);
  }

  public static CardListGroupRenderer provideComponentLists(
      HomePrinoTiaDependenciesModule module, PrismLayoutConfiguration feed) {
    // The module method called here is provideCustomListFactory. A null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCustomListFactory(feed));
  }
}
