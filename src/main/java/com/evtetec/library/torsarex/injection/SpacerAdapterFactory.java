package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import gs.d_2;
import gs.f_2;
import app.collection.items.PublicationItemFactory;
import ws.b_2;

/**
 * Supplies the PublicationItemFactory that ViewAdapterModule's provideSpacerAdapter builds from
 * AdaptersByClass.
 */
public final class SpacerAdapterFactory implements d_2<PublicationItemFactory> {
  private final ViewAdapterModule viewAdapterModule;

  private final b_2<AdaptersByClass> analyticsProvider;

  public SpacerAdapterFactory(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    this.viewAdapterModule = viewAdapterModule;
    this.analyticsProvider = analyticsProvider;
  }

  public static SpacerAdapterFactory create(ViewAdapterModule viewAdapterModule,
      b_2<AdaptersByClass> analyticsProvider) {
    return new SpacerAdapterFactory(viewAdapterModule, analyticsProvider);
  }

  public static PublicationItemFactory provideSpacerAdapter(ViewAdapterModule instance,
      AdaptersByClass analytics) {
    return f_2.e(instance.provideSpacerAdapter(analytics));
  }

  @Override
  public PublicationItemFactory get() {
    // The adapter set is resolved on each call, so every returned factory is built from whatever
    // the provider yields then.
    return provideSpacerAdapter(viewAdapterModule, analyticsProvider.get());
  }
}
