package app.commerce.injection;

import com.evtetec.model.core.FeatureContext;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;

import gs.d_2;
import gs.f_2;

/**
 * The commerce-side source of FeatureContext, taken from CommerceDependenciesModule rather than
 * the web view module.
 */
public final class CoreModelFactory implements d_2<FeatureContext> {
  private final CommerceDependenciesModule module;

  public CoreModelFactory(CommerceDependenciesModule module) {
    this.module = module;
  }

  public static CoreModelFactory create(CommerceDependenciesModule module) {
    return new CoreModelFactory(module);
  }

  public static FeatureContext provideCoreModel(CommerceDependenciesModule instance) {
    // No inputs but the module; every call asks it afresh.
    return f_2.e(instance.provideCoreModel());
  }

  @Override
  public FeatureContext get() {
    return provideCoreModel(module);
  }
}
