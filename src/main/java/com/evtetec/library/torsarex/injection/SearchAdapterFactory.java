package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.sorting.SortedItemSource;
import ws.b_2;

/**
 * Supplies the SortedItemSource that ViewAdapterModule's provideSearchAdapter builds from
 * AdaptersByClass.
 */
public final class SearchAdapterFactory implements d_2<SortedItemSource> {
  private final ViewAdapterModule viewAdapterModule;

  private final b_2<AdaptersByClass> analyticsProvider;

  public SearchAdapterFactory(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static SearchAdapterFactory create(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    return new SearchAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static SortedItemSource provideSearchAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    return f_2.e(instance.provideSearchAdapter(analytics));
  }

  @Override
  public SortedItemSource get() {
    // AdaptersByClass is fetched per call, so each source is built over the adapter set current at
    // that moment.
    return provideSearchAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
