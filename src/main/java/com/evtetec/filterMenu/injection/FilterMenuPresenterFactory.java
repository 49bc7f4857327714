package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.view.FilterMenuAction;
import com.evtetec.model.core.FilterOption2;

import java.util.List;

/**
 * Produces the FilterMenuAction that the module's provideInitialEvent builds from a filter list,
 * such as the one SelectedFiltersFactory supplies.
 */
public final class FilterMenuPresenterFactory implements gs.d_2<FilterMenuAction> {
  private final FilterMenuMviModule module;

  private final ws.b_2<List<FilterOption2>> filtersProvider;

  public FilterMenuPresenterFactory(FilterMenuMviModule module,
      ws.b_2<List<FilterOption2>> filtersProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FilterMenuAction get() {
    // The filter list is read on every call, so the action reflects the list the provider holds at
    // that time.
    return providePresenter(module, filtersProvider.get());
  }

  public static FilterMenuPresenterFactory create(FilterMenuMviModule module,
      ws.b_2<List<FilterOption2>> filtersProvider) {
    return new FilterMenuPresenterFactory(module, filtersProvider);
  }

  public static FilterMenuAction providePresenter(FilterMenuMviModule instance,
      List<FilterOption2> filters) {
    return gs.f_2.e(instance.provideInitialEvent(filters));
  }
}
