/*
 * Reads a list of FilterOption2 from an Android Bundle through FilterMenuMviModule.provideFilters.
 * get() resolves the Bundle on each call and delegates to provideSelectedFilters.
 * FilterMenuPresenterFactory takes this list type as its filters input.
 */
package com.evtetec.filterMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.FilterOption2;

import java.util.List;

public final class SelectedFiltersFactory implements dagger.internal.Factory<List<FilterOption2>> {
  private final FilterMenuMviModule module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public SelectedFiltersFactory(FilterMenuMviModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public List<FilterOption2> get() {
    return provideSelectedFilters(module, bundleProvider.get());
  }

  public static SelectedFiltersFactory create(FilterMenuMviModule module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new SelectedFiltersFactory(module, bundleProvider);
  }

  public static List<FilterOption2> provideSelectedFilters(FilterMenuMviModule instance,
      Bundle bundle) {
    // A null list throws NullPointerException, while an empty list passes the check unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilters(bundle));
  }
}
