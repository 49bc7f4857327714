/*
 * Supplies the EntitySideEffectFactory from EntityViewModelModule.provideSideEffectFactory, which
 * takes no arguments, and EntityViewModelProviderFactory takes this type as one of its inputs.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntitySideEffectFactory;

public final class EntityViewModelFactory implements dagger.internal.Factory<EntitySideEffectFactory> {
  private final EntityViewModelModule module;

  public EntityViewModelFactory(EntityViewModelModule module) {
    this.module = module;
  }

  public static EntityViewModelFactory create(EntityViewModelModule module) {
    return new EntityViewModelFactory(module);
  }

  public static EntitySideEffectFactory provideViewModel(EntityViewModelModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public EntitySideEffectFactory get() {
    // The module is called again on every get.
    return provideViewModel(module)  ;
  }
}
