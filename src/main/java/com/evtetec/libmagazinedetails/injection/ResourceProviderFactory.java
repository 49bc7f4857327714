/*
 * Supplies AdaptersByClass from AlmeTroDependencies.getDefaultAdapterDelegate on each get().
 * SyteToRepositoryFactory yields the same type, but from a module rather than from the component.
 */
package com.evtetec.libmagazinedetails.injection;

import app.adapters.AdaptersByClass;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceProviderFactory implements Factory<AdaptersByClass> {
  private final AlmeTroDependencies component;

  public ResourceProviderFactory(AlmeTroDependencies component) {
    this.component = component;
  }

  public static ResourceProviderFactory create(AlmeTroDependencies component) {
    return new ResourceProviderFactory(component);
  }

  public static AdaptersByClass provideResourceProvider(AlmeTroDependencies component) {
    // A null from the component throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.getDefaultAdapterDelegate());
  }

  @Override
  public AdaptersByClass get() {
    return provideResourceProvider(component);
  }
}
