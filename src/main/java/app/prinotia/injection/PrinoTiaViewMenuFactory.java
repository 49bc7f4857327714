package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.viewMenu.injection.ViewMenuDependencies;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * The view menu counterpart of the filter and sort menu factories, built on the same
 * FilterSortViewMenuModule.
 */
public final class PrinoTiaViewMenuFactory implements d_2<ViewMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final b_2<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaViewMenuFactory(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaViewMenuFactory create(FilterSortViewMenuModule module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaViewMenuFactory(module, dependenciesProvider);
  }

  public static ViewMenuDependencies provideViewMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return f_2.e(instance.provideViewMenuInjection(dependencies));
  }

  @Override
  public ViewMenuDependencies get() {
    // The dependencies are fetched fresh on every call, and nothing is held between them.
    return provideViewMenu(module, dependenciesProvider.get());
  }
}
