/*
 * Builds a SortedItemSource by handing an AdaptersByClass to
 * ViewAdapterModule.provideSearchAdapter. get() resolves the AdaptersByClass provider on each call
 * and does not keep the result, so every request reaches the module.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.sorting.SortedItemSource;
import javax.inject.Provider;

public final class SearchAdapterFactory implements Factory<SortedItemSource> {
  private final ViewAdapterModule viewAdapterModule;

  /**
   * Resolved at get() time, not when the factory is built.
   */
  private final Provider<AdaptersByClass> analyticsProvider;

  public SearchAdapterFactory(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static SearchAdapterFactory create(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    return new SearchAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static SortedItemSource provideSearchAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchAdapter(analytics));
  }

  @Override
  public SortedItemSource get() {
    return provideSearchAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
