package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.collection.items.ParentItemFactory;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds the ParentItemFactory from the module's empty adapter, using the AdaptersByClass that
 * clientProvider yields.
 */
public final class ContentManagerFactory implements d_2<ParentItemFactory> {
  private final ViewAdapterModule module;

  private final b_2<AdaptersByClass> clientProvider;

  public ContentManagerFactory(ViewAdapterModule module,
      b_2<AdaptersByClass> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ContentManagerFactory create(ViewAdapterModule module,
      b_2<AdaptersByClass> clientProvider) {
    return new ContentManagerFactory(module, clientProvider);
  }

  public static ParentItemFactory provideManager(ViewAdapterModule module, AdaptersByClass adapters) {
    return f_2.e(module.provideEmptyAdapter(adapters));
  }

  @Override
  public ParentItemFactory get() {
    // The client is fetched again on every get(). Nothing is cached in this class.
    return ContentManagerFactory.provideManager(module, clientProvider.get());
  }
}
