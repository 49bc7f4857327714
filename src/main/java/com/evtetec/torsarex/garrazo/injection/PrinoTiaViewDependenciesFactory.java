/*
 * Dagger factory for PrinoTiaViewDependencies, built by
 * GarrazoPrinoTiaDependenciesModule.provideViewDependencies from the fragment, a
 * ComponentFeedConfig, a ComponentCatalog2 and an ItemDecoratorFactory. get() resolves the four
 * providers in that order and null-checks the module's result. The static create and
 * providePrinoTiaViewDependencies methods serve callers that want a factory or a direct call.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.prism.card.ComponentCatalog2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.ComponentFeedConfig;
import javax.inject.Provider;
import app.prism.layout.ItemDecoratorFactory;

public final class PrinoTiaViewDependenciesFactory implements Factory<PrinoTiaViewDependencies> {
  private final GarrazoPrinoTiaDependenciesModule module;

  /**
   * Supplies the PrinoTiaFragment that is passed as the module's first argument.
   */
  private final Provider<PrinoTiaFragment> feedProvider;

  private final Provider<ComponentFeedConfig> configProvider;

  private final Provider<ComponentCatalog2> cardProvider;

  /**
   * itemDecoratorFactoryProvider supplies the ItemDecoratorFactory, which is passed as the
   * last argument.
   */
  private final Provider<ItemDecoratorFactory> itemDecoratorFactoryProvider;

  public PrinoTiaViewDependenciesFactory(GarrazoPrinoTiaDependenciesModule module,
      Provider<PrinoTiaFragment> feedProvider,
      Provider<ComponentFeedConfig> configProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<ItemDecoratorFactory> itemDecoratorFactoryProvider) {
    this.module = module;
    this.feedProvider = feedProvider;
    this.configProvider = configProvider;
    this.cardProvider = cardProvider;
    this.itemDecoratorFactoryProvider = itemDecoratorFactoryProvider;
  }

  public static PrinoTiaViewDependenciesFactory create(
      GarrazoPrinoTiaDependenciesModule module, Provider<PrinoTiaFragment> feedProvider,
      Provider<ComponentFeedConfig> configProvider,
      Provider<ComponentCatalog2> cardProvider,
      Provider<ItemDecoratorFactory> itemDecoratorFactoryProvider) {
    return new PrinoTiaViewDependenciesFactory(module, feedProvider, configProvider, cardProvider, itemDecoratorFactoryProvider);
  }

  /**
   * The ItemDecoratorFactory arrives under the parameter name tracker. It is the fourth argument
   * to provideViewDependencies, so its position must follow any change to that module signature.
   */
  public static PrinoTiaViewDependencies providePrinoTiaViewDependencies(
      GarrazoPrinoTiaDependenciesModule instance, PrinoTiaFragment feed,
      ComponentFeedConfig config, ComponentCatalog2 card,
      ItemDecoratorFactory tracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDependencies(feed, config, card, tracker));
  }

  @Override
  public PrinoTiaViewDependencies get() {
    // Each call resolves all four providers afresh, the fragment included, before asking the
    // module again.
    return providePrinoTiaViewDependencies(module, feedProvider.get(), configProvider.get(), cardProvider.get(), itemDecoratorFactoryProvider.get());
  }
}
