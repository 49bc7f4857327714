/*
 * Builds an ItemDecoratorFactory on each get() call. It passes four resolved values, an
 * IntegerResources, a RecyclerView.RecycledViewPool, a PrismLayoutConfiguration and a
 * PrismItemDecoratorConfiguration, to the module's provideHomeRecyclerViewStylist. Field and
 * parameter names do not follow these types, so go by the types when wiring or reordering
 * arguments. The constructor and create only store holders; resolution and the module call happen
 * in get() through the static proxyProvideFeedPresenter.
 */
package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.android.IntegerResources;
import app.prism.layout.ItemDecoratorFactory;
import app.prism.layout.PrismItemDecoratorConfiguration;
import app.prism.layout.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedPresenterFactory implements Factory<ItemDecoratorFactory> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final Provider<IntegerResources> feedRepository;

  private final Provider<RecyclerView.RecycledViewPool> recycledViewPool;

  private final Provider<PrismLayoutConfiguration> feedDataSource;

  private final Provider<PrismItemDecoratorConfiguration> feedCardMapper;

  public FeedPresenterFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<IntegerResources> feedRepository,
      Provider<RecyclerView.RecycledViewPool> recycledViewPool,
      Provider<PrismLayoutConfiguration> feedDataSource,
      Provider<PrismItemDecoratorConfiguration> feedCardMapper) {
    this.module = module;
    this.feedRepository = feedRepository;
    this.recycledViewPool = recycledViewPool;
    this.feedDataSource = feedDataSource;
    this.feedCardMapper = feedCardMapper;
  }

  public static FeedPresenterFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<IntegerResources> feedRepository,
      Provider<RecyclerView.RecycledViewPool> recycledViewPool,
      Provider<PrismLayoutConfiguration> feedDataSource,
      Provider<PrismItemDecoratorConfiguration> feedCardMapper) {
    return new FeedPresenterFactory(
        module, feedRepository, recycledViewPool, feedDataSource, feedCardMapper);
  }

  public static ItemDecoratorFactory proxyProvideFeedPresenter(
      GarrazoPrinoTiaDependenciesModule instance,
      final IntegerResources feedRepository,
      final RecyclerView.RecycledViewPool recycledViewPool,
      final PrismLayoutConfiguration feedDataSource,
      final PrismItemDecoratorConfiguration feedCardMapper) {
    // A null from provideHomeRecyclerViewStylist makes this throw a NullPointerException; the
    // arguments go through in the same order as the proxy's parameters.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHomeRecyclerViewStylist(
            feedRepository, recycledViewPool, feedDataSource, feedCardMapper));
  }

  /**
   * Holders are resolved left to right before the module runs; if one throws, the later ones are
   * not resolved. Nothing is cached, so each call asks the module again.
   */
  @Override
  public ItemDecoratorFactory get() {
    return proxyProvideFeedPresenter(
        module,
        feedRepository.get(),
        recycledViewPool.get(),
        feedDataSource.get(),
        feedCardMapper.get());
  }
}
