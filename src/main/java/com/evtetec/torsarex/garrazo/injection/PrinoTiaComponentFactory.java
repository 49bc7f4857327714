/*
 * Creates a FragmentNavigatorSubcomponent on each get() call, after first resolving both holders.
 * The static proxyProvidePrinoTiaComponent makes the module call and the null check; get() only
 * resolves and forwards. The resulting type is the one PrinoTiaDependenciesFactory resolves
 * through its feedFactory holder.
 */
package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FragmentNavigatorSubcomponent by passing its PrinoTiaComponentBuilder and the
 * PrinoTiaFragment to provideFragmentNavigatorSubcomponent.
 */
public final class PrinoTiaComponentFactory implements Factory<FragmentNavigatorSubcomponent> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder>
      componentDependencies;

  private final Provider<PrinoTiaFragment> feedNavigator;

  public PrinoTiaComponentFactory(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> componentDependencies,
      Provider<PrinoTiaFragment> feedNavigator) {
    this.module = module;
    this.componentDependencies = componentDependencies;
    this.feedNavigator = feedNavigator;
  }

  public static PrinoTiaComponentFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> componentDependencies,
      Provider<PrinoTiaFragment> feedNavigator) {
    return new PrinoTiaComponentFactory(module, componentDependencies, feedNavigator);
  }

  public static FragmentNavigatorSubcomponent proxyProvidePrinoTiaComponent(
      GarrazoPrinoTiaDependenciesModule instance,
      final FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder componentDependencies,
      final PrinoTiaFragment feedNavigator) {
    // Throws a NullPointerException if provideFragmentNavigatorSubcomponent returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFragmentNavigatorSubcomponent(componentDependencies, feedNavigator));
  }

  /**
   * The builder holder is resolved before the fragment holder. Since nothing is cached, every call
   * makes a new module call and so may yield a new subcomponent.
   */
  @Override
  public FragmentNavigatorSubcomponent get() {
    return proxyProvidePrinoTiaComponent(
        module, componentDependencies.get(), feedNavigator.get());
  }
}
