/*
 * Produces the initial EntityLayoutViewState by asking the view-model module for a default state
 * built from a LayoutIdentifier and a layout name. Both inputs are resolved from their providers
 * when get() runs, identifier first, and a new state is requested on every call.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;

import ui.layout.LayoutIdentifier;

import dagger.internal.Preconditions;

public final class EntityLayoutViewModelProvider2 implements dagger.internal.Factory<EntityLayoutViewState> {
  private final EntityLayoutViewModelModule module;

  /**
   * Source of the LayoutIdentifier, which becomes the first argument of provideDefaultViewState.
   */
  private final javax.inject.Provider<LayoutIdentifier> stateProvider;

  private final javax.inject.Provider<String> layoutNameProvider;

  public EntityLayoutViewModelProvider2(EntityLayoutViewModelModule module,
      javax.inject.Provider<LayoutIdentifier> stateProvider, javax.inject.Provider<String> layoutNameProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.layoutNameProvider = layoutNameProvider;
  }

  @Override
  public EntityLayoutViewState get() {
    return provideViewModel(module, stateProvider.get(), layoutNameProvider.get());
  }

  public static EntityLayoutViewModelProvider2 create(EntityLayoutViewModelModule module,
      javax.inject.Provider<LayoutIdentifier> stateProvider, javax.inject.Provider<String> layoutNameProvider) {
    return new EntityLayoutViewModelProvider2(module, stateProvider, layoutNameProvider);
  }

  public static EntityLayoutViewState provideViewModel(EntityLayoutViewModelModule module,
      LayoutIdentifier state, String layoutName) {
    // layoutName gets no check of its own here, so a null name reaches the module unchanged. A
    // null state throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState(state, layoutName));
  }
}
