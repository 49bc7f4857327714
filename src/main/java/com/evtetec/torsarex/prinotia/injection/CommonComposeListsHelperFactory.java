/*
 * Builds a CardListGroupRenderer from a PrismLayoutConfiguration through
 * CommonComposePrinoTiaDependenciesModule.provideListFactory. It shares its module class with
 * CommonComposeHelperFactory. Each get() resolves the configuration again and delegates to
 * provideListsHelper, which guards against a null result.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer;
import app.prism.layout.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonComposeListsHelperFactory implements Factory<CardListGroupRenderer> {
  private final CommonComposePrinoTiaDependenciesModule module;

  /**
   * Supplies the PrismLayoutConfiguration, which is handed to provideListFactory as the source
   * argument.
   */
  private final Provider<PrismLayoutConfiguration> sourceProvider;

  public CommonComposeListsHelperFactory(CommonComposePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static CommonComposeListsHelperFactory create(
      CommonComposePrinoTiaDependenciesModule module,
      Provider<PrismLayoutConfiguration> sourceProvider) {
    return new CommonComposeListsHelperFactory(module, sourceProvider);
  }

  public static CardListGroupRenderer provideListsHelper(
      CommonComposePrinoTiaDependenciesModule instance, PrismLayoutConfiguration source) {
    // A null list renderer from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideListFactory(source));
  }

  @Override
  public CardListGroupRenderer get() {
    return provideListsHelper(module, sourceProvider.get());
  }
}
