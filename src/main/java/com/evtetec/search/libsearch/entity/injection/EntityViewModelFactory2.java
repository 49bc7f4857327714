package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import gs.d_2;
import gs.f_2;

/**
 * Despite the name, supplies the default EntityViewState from provideDefaultViewState; no view
 * model is built here.
 */
public final class EntityViewModelFactory2 implements d_2<EntityViewState> {
  private final EntityMviModule module;

  public EntityViewModelFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityViewModelFactory2 create(EntityMviModule module) {
    return new EntityViewModelFactory2(module);
  }

  public static EntityViewState provideEntityViewModel(EntityMviModule instance) {
    return f_2.e(instance.provideDefaultViewState());
  }

  @Override
  public EntityViewState get() {
    return provideEntityViewModel(module);
  }
}
