package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.sortMenu.injection.SortMenuDependencies;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * The sort menu counterpart of the filter and view menu factories, built on the same
 * FilterSortViewMenuModule.
 */
public final class PrinoTiaSortMenuFactory implements d_2<SortMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final b_2<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaSortMenuFactory(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaSortMenuFactory create(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaSortMenuFactory(module, dependenciesProvider);
  }

  public static SortMenuDependencies provideSortMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return f_2.e(instance.provideSortMenuInjection(dependencies));
  }

  @Override
  public SortMenuDependencies get() {
    // The provider is consulted on every get(), and this factory keeps no result.
    return provideSortMenu(module, dependenciesProvider.get());
  }
}
