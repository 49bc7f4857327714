package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, supplies the default EntityViewState from provideDefaultViewState; no view
 * model is built here.
 */
public final class EntityViewModelFactory2 implements Factory<EntityViewState> {
  private final EntityMviModule module;

  public EntityViewModelFactory2(EntityMviModule module) {
    this.module = module;
  }

  public static EntityViewModelFactory2 create(EntityMviModule module) {
    return new EntityViewModelFactory2(module);
  }

  public static EntityViewState provideEntityViewModel(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState());
  }

  @Override
  public EntityViewState get() {
    return provideEntityViewModel(module);
  }
}
