package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext.EntityLayoutContextBuilder;

import gs.f_2;

/**
 * Calls the module's createContextBuilder on every get(), passing whatever lifecycleOwnerProvider
 * yields at that moment.
 */
public final class EntityLayoutContextProvider implements gs.d_2<EntityLayoutContextBuilder> {
  private final EntityLayoutTelemetryModule module;

  /**
   * Held as a provider rather than a value, so the k0_2 is fetched when get() runs, not at
   * construction.
   */
  private final ws.b_2<androidx.lifecycle.k0_2> lifecycleOwnerProvider;

  public EntityLayoutContextProvider(EntityLayoutTelemetryModule module,
      ws.b_2<androidx.lifecycle.k0_2> lifecycleOwnerProvider) {
    this.module = module;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  @Override
  public EntityLayoutContextBuilder get() {
    return provideEntityLayoutContext(module, lifecycleOwnerProvider.get());
  }

  public static EntityLayoutContextProvider create(EntityLayoutTelemetryModule module,
      ws.b_2<androidx.lifecycle.k0_2> lifecycleOwnerProvider) {
    return new EntityLayoutContextProvider(module, lifecycleOwnerProvider);
  }

  public static EntityLayoutContextBuilder provideEntityLayoutContext(
      EntityLayoutTelemetryModule module, androidx.lifecycle.k0_2 lifecycleOwner) {
    return f_2.e(module.createContextBuilder(lifecycleOwner));
  }
}
