package app.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaDependencies;

import gs.d_2;
import gs.f_2;
import ws.b_2;

public final class PrinoTiaProviderFactory implements d_2<PrinoTiaComponent> {
  private final PrinoTiaComponentFactory module;

  private final b_2<PrinoTiaDependencies> dependenciesProvider;

  public PrinoTiaProviderFactory(PrinoTiaComponentFactory module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  /**
   * The static form lets callers that already hold the dependencies skip the provider.
   */
  public static PrinoTiaComponent providePrinoTiaFromDependencies(
      PrinoTiaComponentFactory instance, PrinoTiaDependencies dependencies) {
    return f_2.e(instance.createComponent(dependencies));
  }

  public static PrinoTiaProviderFactory create(PrinoTiaComponentFactory module,
      b_2<PrinoTiaDependencies> dependenciesProvider) {
    return new PrinoTiaProviderFactory(module, dependenciesProvider);
  }

  @Override
  public PrinoTiaComponent get() {
    // The dependencies are read from the provider on every get(), so whether they are shared
    // depends on that provider, not this class.
    return providePrinoTiaFromDependencies(module, dependenciesProvider.get());
  }
}
