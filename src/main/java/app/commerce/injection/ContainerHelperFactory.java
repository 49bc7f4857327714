package app.commerce.injection;

import com.evtetec.commerce.container.EntitlementUpdater;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;

import gs.d_2;
import gs.f_2;

/**
 * Supplies the EntitlementUpdater that ContainerDependenciesFactory passes on as containerHelper.
 */
public final class ContainerHelperFactory implements d_2<EntitlementUpdater> {
  private final CommerceDependenciesModule module;

  public ContainerHelperFactory(CommerceDependenciesModule module) {
    this.module = module;
  }

  public static ContainerHelperFactory create(CommerceDependenciesModule module) {
    return new ContainerHelperFactory(module);
  }

  public static EntitlementUpdater provideContainerHelper(CommerceDependenciesModule instance) {
    // Depends only on the module, which is asked again on each call.
    return f_2.e(instance.provideContainerHelper());
  }

  @Override
  public EntitlementUpdater get() {
    return provideContainerHelper(module);
  }
}
