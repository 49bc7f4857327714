/*
 * Dagger Factory that derives ViewMenuDependencies from PrinoTiaDependencies through
 * FilterSortViewMenuModule.provideViewMenuInjection. It mirrors the filter and sort menu
 * factories.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.viewMenu.injection.ViewMenuDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaViewMenuFactory implements Factory<ViewMenuDependencies> {
  private final FilterSortViewMenuModule module;

  private final Provider<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaViewMenuFactory(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PrinoTiaViewMenuFactory create(FilterSortViewMenuModule module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaViewMenuFactory(module, dependenciesProvider);
  }

  /**
   * Static form for callers holding resolved dependencies. It throws NullPointerException if
   * provideViewMenuInjection returns null.
   */
  public static ViewMenuDependencies provideViewMenu(FilterSortViewMenuModule instance,
      PrinoTiaDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewMenuInjection(dependencies));
  }

  @Override
  public ViewMenuDependencies get() {
    // Resolves the dependencies from the provider on each call and keeps nothing.
    return provideViewMenu(module, dependenciesProvider.get());
  }
}
