package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.collection.items.BookmarkedItemFactory;
import ws.b_2;

/**
 * Supplies the BookmarkedItemFactory that ViewAdapterModule's provideHeaderAdapter builds from
 * AdaptersByClass.
 */
public final class HeaderAdapterFactory implements d_2<BookmarkedItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  private final b_2<AdaptersByClass> analyticsProvider;

  public HeaderAdapterFactory(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static HeaderAdapterFactory create(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    return new HeaderAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static BookmarkedItemFactory provideHeaderAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    return f_2.e(instance.provideHeaderAdapter(analytics));
  }

  @Override
  public BookmarkedItemFactory get() {
    // The adapter set is fetched again on every call. Two calls therefore share adapters only if
    // the provider returns the same instance.
    return provideHeaderAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
