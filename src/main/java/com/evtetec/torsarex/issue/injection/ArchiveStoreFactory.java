/*
 * Supplies an AdaptersByClass by passing StringResources, pulled at get() time, to the module's
 * provideDefaultAdapterDelegate. In this document NetworkClientFactory and ArchiveComponentFactory
 * are the factories that take an AdaptersByClass provider.
 */
package com.evtetec.torsarex.issue.injection;

import app.adapters.AdaptersByClass;
import app.android.StringResources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArchiveStoreFactory implements Factory<AdaptersByClass> {
  public ArchiveStoreFactory(SyteToDependencyModule module,
      Provider<StringResources> stringResourcesProvider) {
    this.module = module;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  public static ArchiveStoreFactory create(SyteToDependencyModule module,
      Provider<StringResources> stringResourcesProvider) {
    return new ArchiveStoreFactory(module, stringResourcesProvider);
  }

  public static AdaptersByClass provideArchiveStore(SyteToDependencyModule instance,
      StringResources stringResources) {
    // Each call builds through the module again; a null return makes Dagger throw
    // NullPointerException instead of handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultAdapterDelegate(stringResources));
  }

  @Override
  public AdaptersByClass get() {
    return provideArchiveStore(module, stringResourcesProvider.get());
  }

  private final SyteToDependencyModule module;

  private final Provider<StringResources> stringResourcesProvider;
}
