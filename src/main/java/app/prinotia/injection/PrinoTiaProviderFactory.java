/*
 * Dagger Factory that builds a whole PrinoTiaComponent from PrinoTiaDependencies by calling
 * createComponent on the held PrinoTiaComponentFactory.
 */
package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrinoTiaProviderFactory implements Factory<PrinoTiaComponent> {
  /**
   * Named module but typed PrinoTiaComponentFactory. Its createComponent produces the component.
   */
  private final PrinoTiaComponentFactory module;

  private final Provider<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaProviderFactory(PrinoTiaComponentFactory module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * Throws NullPointerException if createComponent returns null.
   */
  public static PrinoTiaComponent providePrinoTiaFromDependencies(
      PrinoTiaComponentFactory instance, PrinoTiaDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.createComponent(dependencies));
  }

  public static PrinoTiaProviderFactory create(PrinoTiaComponentFactory module,
      Provider<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaProviderFactory(module, dependenciesProvider);
  }

  @Override
  public PrinoTiaComponent get() {
    // Each get() resolves the dependencies and calls createComponent again. Nothing is cached.
    return providePrinoTiaFromDependencies(module, dependenciesProvider.get());
  }
}
