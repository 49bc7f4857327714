/*
 * Supplies the FragmentNavigatorSubcomponent for a PrinoTiaFragment by resolving a component
 * builder and the fragment, then calling provideFragmentNavigatorSubcomponent on the held module.
 * Because get() builds again on every call, repeated lookups return whatever the module returns
 * each time rather than a shared instance. LibraryLayoutDeepLinkHandlerFactory and
 * LibraryLayoutDependenciesFactory both accept a provider of the type produced here.
 */
package com.evtetec.torsarex.prinotia.injection;

import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds FragmentNavigatorSubcomponent, which the module makes from a PrinoTiaComponentBuilder
 * and the PrinoTiaFragment.
 */
public final class LibraryLayoutApplicationFactory implements Factory<FragmentNavigatorSubcomponent> {
  /**
   * Holds the PrinoTiaFragmentModule that receives every provide call.
   */
  private final PrinoTiaFragmentModule subcomponent;

  /**
   * Supplies the PrinoTiaComponentBuilder, which is passed first to the module method.
   */
  private final Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> builderProvider;

  private final Provider<PrinoTiaFragment> feedProvider;

  public LibraryLayoutApplicationFactory(PrinoTiaFragmentModule subcomponent,
      Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> builderProvider,
      Provider<PrinoTiaFragment> feedProvider) {
    this.subcomponent = subcomponent;
    this.builderProvider = builderProvider;
    this.feedProvider = feedProvider;
  }

  public static LibraryLayoutApplicationFactory create(PrinoTiaFragmentModule subcomponent,
      Provider<FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder> builderProvider,
      Provider<PrinoTiaFragment> feedProvider) {
    return new LibraryLayoutApplicationFactory(subcomponent, builderProvider, feedProvider);
  }

  public static FragmentNavigatorSubcomponent provideApplicationComponent(
      PrinoTiaFragmentModule instance,
      FragmentNavigatorSubcomponent.PrinoTiaComponentBuilder builder,
      PrinoTiaFragment feed) {
    // Throws a NullPointerException if the module hands back null instead of a subcomponent.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentNavigatorSubcomponent(builder, feed));
  }

  @Override
  public FragmentNavigatorSubcomponent get() {
    // The builder is resolved before the fragment, following the module method's parameter order.
    return provideApplicationComponent(subcomponent, builderProvider.get(), feedProvider.get());
  }
}
