package com.evtetec.torsarex.garrazo.injection;

import androidx.recyclerview.widget.RecyclerView;

import app.android.IntegerResources;
import app.prism.layout.ItemDecoratorFactory;
import app.prism.layout.PrismItemDecoratorConfiguration;
import app.prism.layout.PrismLayoutConfiguration;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies the ItemDecoratorFactory from provideHomeRecyclerViewStylist. feedRepository holds
 * IntegerResources, feedDataSource the PrismLayoutConfiguration and feedCardMapper the
 * PrismItemDecoratorConfiguration.
 */
public final class FeedPresenterFactory implements d_2<ItemDecoratorFactory> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final b_2<IntegerResources> feedRepository;

  private final b_2<RecyclerView.u_2> recycledViewPool;

  private final b_2<PrismLayoutConfiguration> feedDataSource;

  private final b_2<PrismItemDecoratorConfiguration> feedCardMapper;

  public FeedPresenterFactory(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<IntegerResources> feedRepository,
      b_2<RecyclerView.u_2> recycledViewPool,
      b_2<PrismLayoutConfiguration> feedDataSource,
      b_2<PrismItemDecoratorConfiguration> feedCardMapper) {
    this.module = module;
    this.feedRepository = feedRepository;
    this.recycledViewPool = recycledViewPool;
    this.feedDataSource = feedDataSource;
    this.feedCardMapper = feedCardMapper;
  }

  public static FeedPresenterFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<IntegerResources> feedRepository,
      b_2<RecyclerView.u_2> recycledViewPool,
      b_2<PrismLayoutConfiguration> feedDataSource,
      b_2<PrismItemDecoratorConfiguration> feedCardMapper) {
    return new FeedPresenterFactory(
        module, feedRepository, recycledViewPool, feedDataSource, feedCardMapper);
  }

  /**
   * Arguments go to provideHomeRecyclerViewStylist by position, in this order: resources, pool,
   * layout configuration, decorator configuration.
   */
  public static ItemDecoratorFactory proxyProvideFeedPresenter(
      GarrazoPrinoTiaDependenciesModule instance,
      final IntegerResources feedRepository,
      final RecyclerView.u_2 recycledViewPool,
      final PrismLayoutConfiguration feedDataSource,
      final PrismItemDecoratorConfiguration feedCardMapper) {
    return f_2.e(
        instance.provideHomeRecyclerViewStylist(
            feedRepository, recycledViewPool, feedDataSource, feedCardMapper));
  }

  @Override
  public ItemDecoratorFactory get() {
    // All four holders are resolved on every call, left to right, before the module runs. A throw
    // stops the later ones.
    return proxyProvideFeedPresenter(
        module,
        feedRepository.get(),
        recycledViewPool.get(),
        feedDataSource.get(),
        feedCardMapper.get());
  }
}
