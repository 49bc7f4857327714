/*
 * Builds a BookmarkedItemFactory from ViewAdapterModule.provideHeaderAdapter, fed with an
 * AdaptersByClass. The static provideHeaderAdapter and get() reach the same module call. get()
 * first resolves the AdaptersByClass provider, and nothing is cached between calls.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.collection.items.BookmarkedItemFactory;
import javax.inject.Provider;

public final class HeaderAdapterFactory implements Factory<BookmarkedItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  /**
   * Resolved lazily, once per get(), so a later value from the provider reaches the next call.
   */
  private final Provider<AdaptersByClass> analyticsProvider;

  public HeaderAdapterFactory(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static HeaderAdapterFactory create(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    return new HeaderAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static BookmarkedItemFactory provideHeaderAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    // A null from the module throws NullPointerException rather than returning.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderAdapter(analytics));
  }

  @Override
  public BookmarkedItemFactory get() {
    return provideHeaderAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
