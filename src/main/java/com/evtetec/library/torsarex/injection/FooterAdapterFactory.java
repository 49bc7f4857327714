/*
 * Builds a SelectableItemFactory by handing an AdaptersByClass to
 * ViewAdapterModule.provideFooterAdapter. The AdaptersByClass provider is read on each get() and
 * the returned factory is not cached, so repeated calls reach the module every time.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.collection.items.SelectableItemFactory;
import javax.inject.Provider;

public final class FooterAdapterFactory implements Factory<SelectableItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  /**
   * Kept as a Provider so the AdaptersByClass is fetched at get() time, not at construction.
   */
  private final Provider<AdaptersByClass> analyticsProvider;

  public FooterAdapterFactory(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static FooterAdapterFactory create(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    return new FooterAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static SelectableItemFactory provideFooterAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFooterAdapter(analytics));
  }

  @Override
  public SelectableItemFactory get() {
    return provideFooterAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
