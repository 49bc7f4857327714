package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.sorting.FilteredItemSource;
import ws.b_2;

/**
 * Supplies the FilteredItemSource that ViewAdapterModule's provideContentAdapter builds from
 * AdaptersByClass.
 */
public final class ContentAdapterFactory implements d_2<FilteredItemSource> {
  private final ViewAdapterModule viewAdapterModule;

  private final b_2<AdaptersByClass> analyticsProvider;

  public ContentAdapterFactory(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static ContentAdapterFactory create(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    return new ContentAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static FilteredItemSource provideContentAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    return f_2.e(instance.provideContentAdapter(analytics));
  }

  @Override
  public FilteredItemSource get() {
    // AdaptersByClass is resolved per call, so each source is built over whatever adapter set the
    // provider returns at that moment.
    return provideContentAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
