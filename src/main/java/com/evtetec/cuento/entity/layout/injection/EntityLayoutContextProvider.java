package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder;

import dagger.internal.Preconditions;

/**
 * Calls the module's provideEntityLayoutContextBuilder on every get(), passing whatever
 * lifecycleOwnerProvider yields at that moment.
 */
public final class EntityLayoutContextProvider implements dagger.internal.Factory<EntityLayoutContextBuilder> {
  private final EntityLayoutTelemetryModule module;

  /**
   * Held as a provider rather than a value, so the ViewModelStoreOwner is fetched when get() runs, not at
   * construction.
   */
  private final javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> lifecycleOwnerProvider;

  public EntityLayoutContextProvider(EntityLayoutTelemetryModule module,
      javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public EntityLayoutContextBuilder get() {
    return provideEntityLayoutContext(module, lifecycleOwnerProvider.get());
  }

  public static EntityLayoutContextProvider create(EntityLayoutTelemetryModule module,
      javax.inject.Provider<androidx.lifecycle.ViewModelStoreOwner> lifecycleOwnerProvider) {
    return new EntityLayoutContextProvider(module, lifecycleOwnerProvider);
  }

  public static EntityLayoutContextBuilder provideEntityLayoutContext(
      EntityLayoutTelemetryModule module, androidx.lifecycle.ViewModelStoreOwner lifecycleOwner) {
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutContextBuilder(lifecycleOwner));
  }
}
