/*
 * Dagger Factory whose get() returns CommerceDependenciesModule.providesContainerConfiguration and
 * takes no other inputs.
 */
package app.commerce.injection;

import com.evtetec.torsarex.commerce.injection.CommerceDependenciesModule;

import app.commerce.CommerceContainerConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<CommerceContainerConfiguration> {
  private final CommerceDependenciesModule module;

  public ServiceFactory(CommerceDependenciesModule module) {
    this.module = module;
  }

  public static ServiceFactory create(CommerceDependenciesModule module) {
    return new ServiceFactory(module);
  }

  /**
   * Throws NullPointerException if providesContainerConfiguration returns null. The type it yields
   * is the configuration input that CardFactory and ContainerDependenciesFactory take.
   */
  public static CommerceContainerConfiguration provideDependencyService(
      CommerceDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContainerConfiguration());
  }

  @Override
  public CommerceContainerConfiguration get() {
    return provideDependencyService(module);
  }
}
