package com.evtetec.torsarex.garrazo.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies a FragmentNavigatorSubcomponent by passing its PrinoTiaComponentBuilder and the
 * PrinoTiaFragment to provideFragmentNavigatorSubcomponent.
 */
public final class PrinoTiaComponentFactory implements d_2<FragmentNavigatorSubcomponent> {
  private final GarrazoPrinoTiaDependenciesModule module;

  private final b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder>
      componentDependencies;

  private final b_2<PrinoTiaFragment> feedNavigator;

  public PrinoTiaComponentFactory(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> componentDependencies,
      b_2<PrinoTiaFragment> feedNavigator) {
    this.module = module;
    this.componentDependencies = componentDependencies;
    this.feedNavigator = feedNavigator;
  }

  public static PrinoTiaComponentFactory create(
      GarrazoPrinoTiaDependenciesModule module,
      b_2<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> componentDependencies,
      b_2<PrinoTiaFragment> feedNavigator) {
    return new PrinoTiaComponentFactory(module, componentDependencies, feedNavigator);
  }

  /**
   * Static form that takes resolved values. A null instance throws NullPointerException before
   * either argument is used.
   */
  public static FragmentNavigatorSubcomponent proxyProvidePrinoTiaComponent(
      GarrazoPrinoTiaDependenciesModule instance,
      final FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder componentDependencies,
      final PrinoTiaFragment feedNavigator) {
    return f_2.e(
        instance.provideFragmentNavigatorSubcomponent(componentDependencies, feedNavigator));
  }

  @Override
  public FragmentNavigatorSubcomponent get() {
    // The builder and then the fragment are resolved on each call, left to right. If the builder
    // throws, the fragment holder is never touched, and no subcomponent is reused.
    return proxyProvidePrinoTiaComponent(
        module, componentDependencies.get(), feedNavigator.get());
  }
}
