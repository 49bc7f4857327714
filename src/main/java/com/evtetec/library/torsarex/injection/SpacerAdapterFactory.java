/*
 * Builds a PublicationItemFactory by passing an AdaptersByClass to
 * ViewAdapterModule.provideSpacerAdapter. The provider is read afresh on every get() and the
 * result is not stored, so each request goes back to the module.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.collection.items.PublicationItemFactory;
import javax.inject.Provider;

public final class SpacerAdapterFactory implements Factory<PublicationItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  /**
   * Held as a Provider so its value is fetched per get(), after construction.
   */
  private final Provider<AdaptersByClass> analyticsProvider;

  public SpacerAdapterFactory(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static SpacerAdapterFactory create(ViewAdapterModule viewAdapterModule,
      Provider<AdaptersByClass> analyticsProvider) {
    return new SpacerAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static PublicationItemFactory provideSpacerAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpacerAdapter(analytics));
  }

  @Override
  public PublicationItemFactory get() {
    return provideSpacerAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
