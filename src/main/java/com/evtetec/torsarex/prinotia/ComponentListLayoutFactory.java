/*
 * Turns a PrismLayoutConfiguration into a GroupedCardRenderer through
 * HomePrinoTiaDependenciesModule.provideInnerListFactory. get() resolves the configuration
 * provider on each call and keeps no result. Its output type matches the lists input of
 * ComponentCatalogFactory.
 */
package com.evtetec.torsarex.prinotia;

import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prism.layout.PrismLayoutConfiguration;

public final class ComponentListLayoutFactory implements Factory<GroupedCardRenderer> {
  private final HomePrinoTiaDependenciesModule module;

  private final Provider<PrismLayoutConfiguration> feedProvider;

  public ComponentListLayoutFactory(HomePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> feedProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
  }

  @Override
  public GroupedCardRenderer get() {
    // feedProvider supplies a PrismLayoutConfiguration, the type FeedSettingsFactory supplies.
    return provideComponentListLayout(module, feedProvider.get());
  }

  public static ComponentListLayoutFactory create(HomePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> feedProvider) {
    return new ComponentListLayoutFactory(module, feedProvider);
  }

  public static GroupedCardRenderer provideComponentListLayout(
      HomePrinoTiaDependenciesModule module, PrismLayoutConfiguration feed) {
    // A null from provideInnerListFactory makes checkNotNullFromProvides throw a
    // NullPointerException rather than pass null on.
    return Preconditions.checkNotNullFromProvides(module.provideInnerListFactory(feed));
  }
}
