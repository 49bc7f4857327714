/*
 * Produces a ParentItemFactory by passing an AdaptersByClass from its provider into
 * ViewAdapterModule.provideEmptyAdapter. The adapter lookup is resolved first on each get, and a
 * null result from the module throws NullPointerException.
 */
package com.evtetec.library.torsarex.injection;

import app.adapters.AdaptersByClass;
import app.collection.items.ParentItemFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentManagerFactory implements Factory<ParentItemFactory> {
  private final ViewAdapterModule module;

  /**
   * Source of the adapter lookup that the module receives; it is queried once per get.
   */
  private final Provider<AdaptersByClass> clientProvider;

  public ContentManagerFactory(ViewAdapterModule module,
      Provider<AdaptersByClass> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ContentManagerFactory create(ViewAdapterModule module,
      Provider<AdaptersByClass> clientProvider) {
    return new ContentManagerFactory(module, clientProvider);
  }

  public static ParentItemFactory provideManager(ViewAdapterModule module, AdaptersByClass adapters) {
    return Preconditions.checkNotNullFromProvides(module.provideEmptyAdapter(adapters));
  }

  @Override
  public ParentItemFactory get() {
    return ContentManagerFactory.provideManager(module, clientProvider.get());
  }
}
