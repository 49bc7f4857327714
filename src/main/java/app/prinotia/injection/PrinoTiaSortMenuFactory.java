/*
 * Dagger Factory that derives SortMenuDependencies from PrinoTiaDependencies through
 * FilterSortViewMenuModule.provideSortMenuInjection. It mirrors the filter and view menu factories
 * over the same module type.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.sortMenu.injection.SortMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaSortMenuFactory implements Factory<SortMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final Provider<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaSortMenuFactory(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaSortMenuFactory create(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaSortMenuFactory(module, dependenciesProvider);
  }

  /**
   * Static form for callers holding resolved dependencies. It throws NullPointerException if
   * provideSortMenuInjection returns null.
   */
  public static SortMenuDependencies provideSortMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideSortMenuInjection(dependencies));
  }

  @Override
  public SortMenuDependencies get() {
    // Resolves the dependencies from the provider on each call and keeps nothing.
    return provideSortMenu(module, dependenciesProvider.get());
  }
}
