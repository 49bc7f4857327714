/*
 * Builds a FilteredItemSource by passing an AdaptersByClass to
 * ViewAdapterModule.provideContentAdapter. The AdaptersByClass comes from a Provider that is
 * resolved on every get(), so the module receives whatever that provider yields at that moment.
 * The result is not cached here.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.sorting.FilteredItemSource;
import javax.inject.Provider;

public final class ContentAdapterFactory implements Factory<FilteredItemSource> {
  private final ViewAdapterModule viewAdapterModule;

  /**
   * Held as a Provider rather than a value, so resolution waits until get().
   */
  private final Provider<AdaptersByClass> analyticsProvider;

  public ContentAdapterFactory(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static ContentAdapterFactory create(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    return new ContentAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static FilteredItemSource provideContentAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    // Rejects a null from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentAdapter(analytics));
  }

  @Override
  public FilteredItemSource get() {
    return provideContentAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
