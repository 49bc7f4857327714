/*
 * Builds a CommerceContainerActivitySubcomponent by giving a subcomponent builder and the
 * container dependencies to the activity module's buildActivitySubcomponent. Both are resolved on
 * each get(), a null result raises a NullPointerException, and the output is the type
 * CommerceContainerComponentFactory takes.
 */
package com.evtetec.commerce.container.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerStoreFactory implements Factory<CommerceContainerActivitySubcomponent> {
  private final CommerceContainerActivityModule module;

  /**
   * Supplies the builder the module fills in; it is fetched per request, so whether a builder is
   * reused depends on the binding behind this provider.
   */
  private final Provider<CommerceContainerActivitySubcomponent.Builder> builderProvider;

  private final Provider<CommerceContainerDependencies> dependenciesProvider;

  public CommerceContainerStoreFactory(CommerceContainerActivityModule module,
      Provider<CommerceContainerActivitySubcomponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static CommerceContainerStoreFactory create(CommerceContainerActivityModule module,
      Provider<CommerceContainerActivitySubcomponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider) {
    return new CommerceContainerStoreFactory(module, builderProvider, dependenciesProvider);
  }

  public static CommerceContainerActivitySubcomponent provideStore(
      CommerceContainerActivityModule instance,
      CommerceContainerActivitySubcomponent.Builder builderProvider,
      CommerceContainerDependencies dependenciesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.buildActivitySubcomponent(builderProvider, dependenciesProvider));
  }

  /**
   * Resolves the builder first, then the dependencies, and keeps no result, so each call asks the
   * module to build again.
   */
  @Override
  public CommerceContainerActivitySubcomponent get() {
    return provideStore(module, builderProvider.get(), dependenciesProvider.get());
  }
}
