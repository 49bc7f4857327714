package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateFactory;

/**
 * Supplies the view state factory from the module alone, with no providers involved. Each get()
 * calls the module again.
 */
public final class EntityViewStateProviderFactory implements gs.d_2<EntityViewStateFactory> {
  private final EntityViewModelModule module;

  public EntityViewStateProviderFactory(EntityViewModelModule module) {
    this.module = module;
  }

  public static EntityViewStateProviderFactory create(EntityViewModelModule module) {
    return new EntityViewStateProviderFactory(module);
  }

  public static EntityViewStateFactory provideViewState(EntityViewModelModule instance) {
    return gs.f_2.e(instance.provideViewStateFactory());
  }

  @Override
  public EntityViewStateFactory get() {
    return provideViewState(module)  ;
  }
}
