/*
 * Supplies the default FilterMenuViewState from FilterMenuMviModule.provideDefaultViewState, which
 * takes no inputs. Each get() calls the module again, and a null result throws
 * NullPointerException. FilterMenuViewModelProviderFactory accepts this type as one of its inputs.
 */
package com.evtetec.filterMenu.injection;

import filter.reducer.FilterMenuViewState;

public final class FilterMenuStateFactory implements dagger.internal.Factory<FilterMenuViewState> {
  private final FilterMenuMviModule module;

  public FilterMenuStateFactory(FilterMenuMviModule module) {
    this.module = module;
  }

  @Override
  public FilterMenuViewState get() {
    return provideState(module);
  }

  public static FilterMenuStateFactory create(FilterMenuMviModule module) {
    return new FilterMenuStateFactory(module);
  }

  public static FilterMenuViewState provideState(FilterMenuMviModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState());
  }
}
