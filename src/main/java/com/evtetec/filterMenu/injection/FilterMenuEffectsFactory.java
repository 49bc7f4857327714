/*
 * Supplies FilterMenuSideEffectFactory from FilterMenuViewModelModule.provideSideEffectFactory,
 * which takes no inputs. Each get() calls the module again, and a null result throws
 * NullPointerException. FilterMenuViewModelProviderFactory takes this type as its effects input.
 */
package com.evtetec.filterMenu.injection;

import filter.reducer.FilterMenuSideEffectFactory;

public final class FilterMenuEffectsFactory implements dagger.internal.Factory<FilterMenuSideEffectFactory> {
  private final FilterMenuViewModelModule module;

  public FilterMenuEffectsFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public FilterMenuSideEffectFactory get() {
    return provideEffects(module);
  }

  public static FilterMenuEffectsFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuEffectsFactory(module);
  }

  public static FilterMenuSideEffectFactory provideEffects(FilterMenuViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }
}
