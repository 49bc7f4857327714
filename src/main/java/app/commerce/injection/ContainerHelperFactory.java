/*
 * Dagger Factory whose only input is CommerceDependenciesModule. Each get() calls
 * providesEntitlementUpdater again.
 */
package app.commerce.injection;

import com.evtetec.commerce.container.EntitlementUpdater;
import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContainerHelperFactory implements Factory<EntitlementUpdater> {
  private final CommerceDependenciesModule module;

  public ContainerHelperFactory(CommerceDependenciesModule module) {
    this.module = module;
  }

  public static ContainerHelperFactory create(CommerceDependenciesModule module) {
    return new ContainerHelperFactory(module);
  }

  /**
   * Static form for callers holding the module directly. It throws NullPointerException if the
   * module returns null.
   */
  public static EntitlementUpdater provideContainerHelper(CommerceDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesEntitlementUpdater());
  }

  @Override
  public EntitlementUpdater get() {
    return provideContainerHelper(module);
  }
}
