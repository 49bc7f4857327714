/*
 * Adapts EntityLayoutViewModelModule.provideSideEffects to Dagger's Factory interface. The module
 * is stored at construction and asked for an EntityLayoutSideEffectFactory on each get(), with no
 * other inputs.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityLayoutViewModelProvider3 implements Factory<EntityLayoutSideEffectFactory> {
  private final EntityLayoutViewModelModule module;

  public EntityLayoutViewModelProvider3(EntityLayoutViewModelModule module) {
    this.module = module;
  }

  public static EntityLayoutViewModelProvider3 create(EntityLayoutViewModelModule module) {
    return new EntityLayoutViewModelProvider3(module);
  }

  /**
   * The module's side-effect factory is routed through Preconditions.checkNotNullFromProvides before it is handed out.
   */
  public static EntityLayoutSideEffectFactory provide(EntityLayoutViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffects());
  }

  /**
   * No caching happens here, so whether callers share one side-effect factory is decided by the
   * module or by scoping outside this class.
   */
  @Override
  public EntityLayoutSideEffectFactory get() {
    return provide(module);
  }
}
