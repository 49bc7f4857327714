/*
 * Builds the BrowseLandingComponent by passing a component builder, the BrowseLandingFragment and
 * BrowseLandingDependencies to BrowseLandingComponentFactory.createComponent. get() resolves those
 * three providers left to right and forwards them to the static providePresenter. providePresenter
 * rejects a null component with a NullPointerException through checkNotNullFromProvides. No
 * component is cached here, so each get() yields whatever createComponent returns for that call.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;
import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent.BrowseLandingComponentBuilder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BrowseLandingPresenterProvider implements Factory<BrowseLandingComponent> {
  /**
   * Named module, but this holds the BrowseLandingComponentFactory that does the building.
   */
  private final BrowseLandingComponentFactory module;

  private final Provider<BrowseLandingComponentBuilder> builderProvider;

  private final Provider<BrowseLandingFragment> fragmentProvider;

  /**
   * Supplies BrowseLandingDependencies, the same type that the dependency-reading providers in
   * this package take.
   */
  private final Provider<BrowseLandingDependencies> dependenciesProvider;

  public BrowseLandingPresenterProvider(BrowseLandingComponentFactory module,
      Provider<BrowseLandingComponentBuilder> builderProvider,
      Provider<BrowseLandingFragment> fragmentProvider,
      Provider<BrowseLandingDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static BrowseLandingPresenterProvider create(BrowseLandingComponentFactory module,
      Provider<BrowseLandingComponentBuilder> builderProvider,
      Provider<BrowseLandingFragment> fragmentProvider,
      Provider<BrowseLandingDependencies> dependenciesProvider) {
    return new BrowseLandingPresenterProvider(module, builderProvider, fragmentProvider, dependenciesProvider);
  }

  public static BrowseLandingComponent providePresenter(BrowseLandingComponentFactory instance,
      BrowseLandingComponentBuilder builder, BrowseLandingFragment fragment,
      BrowseLandingDependencies dependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createComponent(builder, fragment, dependencies));
  }

  @Override
  public BrowseLandingComponent get() {
    return providePresenter(module, builderProvider.get(), fragmentProvider.get(), dependenciesProvider.get());
  }
}
