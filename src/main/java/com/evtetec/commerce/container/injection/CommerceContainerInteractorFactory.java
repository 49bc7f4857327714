/*
 * Builds a CommerceContainerFragmentSubcomponent by handing a subcomponent builder, the container
 * dependencies and a CommerceContainerFragment to the fragment module's buildFragmentSubcomponent.
 * All three inputs come from providers resolved on every get(), and a null result raises a
 * NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.CommerceContainerFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommerceContainerInteractorFactory implements Factory<CommerceContainerFragmentSubcomponent> {
  private final CommerceContainerFragmentModule module;

  /**
   * Supplies the builder that buildFragmentSubcomponent receives; it is fetched again each time a
   * subcomponent is requested.
   */
  private final Provider<CommerceContainerFragmentSubcomponent.Builder> builderProvider;

  private final Provider<CommerceContainerDependencies> dependenciesProvider;

  /**
   * Resolves to the CommerceContainerFragment itself, which is passed as the third argument of
   * buildFragmentSubcomponent.
   */
  private final Provider<CommerceContainerFragment> trackerProvider;

  public CommerceContainerInteractorFactory(CommerceContainerFragmentModule module,
      Provider<CommerceContainerFragmentSubcomponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider,
      Provider<CommerceContainerFragment> trackerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.trackerProvider = trackerProvider;
  }

  public static CommerceContainerInteractorFactory create(CommerceContainerFragmentModule module,
      Provider<CommerceContainerFragmentSubcomponent.Builder> builderProvider,
      Provider<CommerceContainerDependencies> dependenciesProvider,
      Provider<CommerceContainerFragment> trackerProvider) {
    return new CommerceContainerInteractorFactory(module, builderProvider, dependenciesProvider, trackerProvider);
  }

  public static CommerceContainerFragmentSubcomponent provideInteractor(
      CommerceContainerFragmentModule instance,
      CommerceContainerFragmentSubcomponent.Builder builderProvider,
      CommerceContainerDependencies dependenciesProvider, CommerceContainerFragment trackerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.buildFragmentSubcomponent(builderProvider, dependenciesProvider, trackerProvider));
  }

  /**
   * Resolves builder, dependencies and fragment in that order, then builds; nothing is cached, so
   * each call yields the module's result for the inputs of that moment.
   */
  @Override
  public CommerceContainerFragmentSubcomponent get() {
    return provideInteractor(module, builderProvider.get(), dependenciesProvider.get(), trackerProvider.get());
  }
}
