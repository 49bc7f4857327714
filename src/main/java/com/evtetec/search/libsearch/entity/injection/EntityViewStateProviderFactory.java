/*
 * Supplies the EntityViewStateFactory from EntityViewModelModule.provideViewStateFactory, which
 * needs no inputs, and EntityViewModelProviderFactory takes this type as an input.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateFactory;

public final class EntityViewStateProviderFactory implements dagger.internal.Factory<EntityViewStateFactory> {
  private final EntityViewModelModule module;

  public EntityViewStateProviderFactory(EntityViewModelModule module) {
    this.module = module;
  }

  public static EntityViewStateProviderFactory create(EntityViewModelModule module) {
    return new EntityViewStateProviderFactory(module);
  }

  public static EntityViewStateFactory provideViewState(EntityViewModelModule instance) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so a missing factory
    // fails at injection time.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public EntityViewStateFactory get() {
    return provideViewState(module)  ;
  }
}
