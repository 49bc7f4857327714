package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.collection.items.SelectableItemFactory;
import ws.b_2;

/**
 * Supplies the SelectableItemFactory that ViewAdapterModule's provideFooterAdapter builds from
 * AdaptersByClass.
 */
public final class FooterAdapterFactory implements d_2<SelectableItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  private final b_2<AdaptersByClass> analyticsProvider;

  public FooterAdapterFactory(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static FooterAdapterFactory create(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    return new FooterAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static SelectableItemFactory provideFooterAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    return f_2.e(instance.provideFooterAdapter(analytics));
  }

  @Override
  public SelectableItemFactory get() {
    // AdaptersByClass is resolved per call and nothing is cached, so each factory reflects the
    // provider's current adapter set.
    return provideFooterAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
