package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.filterMenu.injection.FilterMenuDependencies;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Derives the filter menu dependencies from the feed's dependencies through
 * FilterSortViewMenuModule, which the sort and view menu factories share.
 */
public final class PrinoTiaFilterMenuFactory implements d_2<FilterMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final b_2<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaFilterMenuFactory(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaFilterMenuFactory create(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaFilterMenuFactory(module, dependenciesProvider);
  }

  public static FilterMenuDependencies provideFilterMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return f_2.e(instance.provideFilterMenuInjection(dependencies));
  }

  @Override
  public FilterMenuDependencies get() {
    // The dependencies are read from the provider on every get(), and no result is kept between
    // calls.
    return provideFilterMenu(module, dependenciesProvider.get());
  }
}
