/*
 * Dagger Factory that derives FilterMenuDependencies from PrinoTiaDependencies through
 * FilterSortViewMenuModule.provideFilterMenuInjection. PrinoTiaSortMenuFactory and
 * PrinoTiaViewMenuFactory do the same for the sort and view menus, using the same module type.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.filterMenu.injection.FilterMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaFilterMenuFactory implements Factory<FilterMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final Provider<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaFilterMenuFactory(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaFilterMenuFactory create(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaFilterMenuFactory(module, dependenciesProvider);
  }

  /**
   * Static form for callers holding resolved dependencies. It throws NullPointerException if
   * provideFilterMenuInjection returns null.
   */
  public static FilterMenuDependencies provideFilterMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilterMenuInjection(dependencies));
  }

  @Override
  public FilterMenuDependencies get() {
    // Dependencies are resolved from the provider on each call, and the result is not kept.
    return provideFilterMenu(module, dependenciesProvider.get());
  }
}
