/*
 * Supplies FilterReducer from FilterMenuViewModelModule.provideViewStateFactory, which takes no
 * inputs. Each get() calls the module again, and a null result throws NullPointerException. The
 * type matches the reducer input of FilterMenuViewModelProviderFactory.
 */
package com.evtetec.filterMenu.injection;

import filter.reducer.FilterReducer;

public final class FilterMenuViewStateFactory implements dagger.internal.Factory<FilterReducer> {
  private final FilterMenuViewModelModule module;

  public FilterMenuViewStateFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public FilterReducer get() {
    return provideViewState(module);
  }

  public static FilterMenuViewStateFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuViewStateFactory(module);
  }

  public static FilterReducer provideViewState(FilterMenuViewModelModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }
}
