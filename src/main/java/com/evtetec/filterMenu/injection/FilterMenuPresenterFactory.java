/*
 * Produces a FilterMenuAction by handing a list of FilterOption2 to
 * FilterMenuMviModule.provideInitialEvent. SelectedFiltersFactory produces that same list type
 * from a Bundle. get() resolves the list on each call and delegates to the static
 * providePresenter.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.view.FilterMenuAction;
import com.evtetec.model.core.FilterOption2;

import java.util.List;

public final class FilterMenuPresenterFactory implements dagger.internal.Factory<FilterMenuAction> {
  private final FilterMenuMviModule module;

  private final javax.inject.Provider<List<FilterOption2>> filtersProvider;

  public FilterMenuPresenterFactory(FilterMenuMviModule module,
      javax.inject.Provider<List<FilterOption2>> filtersProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FilterMenuAction get() {
    return providePresenter(module, filtersProvider.get());
  }

  public static FilterMenuPresenterFactory create(FilterMenuMviModule module,
      javax.inject.Provider<List<FilterOption2>> filtersProvider) {
    return new FilterMenuPresenterFactory(module, filtersProvider);
  }

  public static FilterMenuAction providePresenter(FilterMenuMviModule instance,
      List<FilterOption2> filters) {
    // The list goes to the module exactly as received. A null action from the module throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitialEvent(filters));
  }
}
