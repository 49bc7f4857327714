package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the default EntityViewState from provideDefaultViewState; no view
 * model is built here.
 */
public final class EntityDefaultViewStateFactory implements Factory<EntityViewState> {
  private final EntityMviModule module;

  public EntityDefaultViewStateFactory(EntityMviModule module) {
    this.module = module;
  }

  public static EntityDefaultViewStateFactory create(EntityMviModule module) {
    return new EntityDefaultViewStateFactory(module);
  }

  public static EntityViewState provideEntityDefaultViewState(EntityMviModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState());
  }

  @Override
  public EntityViewState get() {
    return provideEntityDefaultViewState(module);
  }
}
