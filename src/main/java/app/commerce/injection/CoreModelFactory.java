/*
 * Dagger Factory that supplies a FeatureContext by calling providesFeatureContext on the held
 * CommerceDependenciesModule, with no other inputs.
 */
package app.commerce.injection;

import com.evtetec.model.core.FeatureContext;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModelFactory implements Factory<FeatureContext> {
  private final CommerceDependenciesModule module;

  public CoreModelFactory(CommerceDependenciesModule module) {
    this.module = module;
  }

  public static CoreModelFactory create(CommerceDependenciesModule module) {
    return new CoreModelFactory(module);
  }

  public static FeatureContext provideCoreModel(CommerceDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureContext());
  }

  @Override
  public FeatureContext get() {
    // Each call reaches the module again. Whether the same FeatureContext comes back is up to
    // providesFeatureContext.
    return provideCoreModel(module);
  }
}
