/*
 * Assembles EntityLayoutDependencies from seven provided values through
 * provideEntityLayoutDependencies on BrowseLayoutDependenciesModule. Two inputs have types that
 * sibling factories produce: feed.PrinoTiaConfig from BrowseEventsFactory, and
 * EntityLayoutComposeViewDependencies from EntityLayoutComposeViewDependenciesFactory. Each get()
 * resolves all seven providers once, left to right, then calls the module. The class stores no
 * result.
 */
package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import analytics.AnalyticsTracker;

public final class EntityLayoutDependenciesFactory implements dagger.internal.Factory<EntityLayoutDependencies> {
  private final BrowseLayoutDependenciesModule module;

  /**
   * repositoryProvider yields the AnalyticsTracker that becomes the module's first argument.
   * eventsProvider below yields a feed.PrinoTiaConfig. Wire each one by its type.
   */
  private final javax.inject.Provider<AnalyticsTracker> repositoryProvider;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider;

  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  private final javax.inject.Provider<TelemetrySubcomponent> telemetryProvider;

  /**
   * Yields a FragmentFactorySubcomponent, which is a different type from the
   * NavigationSubcomponent that ArticleViewerFactory passes as its own fragmentFactory argument.
   */
  private final javax.inject.Provider<FragmentFactorySubcomponent> fragmentFactoryProvider;

  private final javax.inject.Provider<feed.PrinoTiaConfig> eventsProvider;

  /**
   * Supplies the last module argument. Its type differs from every other input, so a misplaced
   * provider is caught by the compiler.
   */
  private final javax.inject.Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;

  /**
   * Keeps the providers unresolved; none is called until get() runs.
   */
  public EntityLayoutDependenciesFactory(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<AnalyticsTracker> repositoryProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<TelemetrySubcomponent> telemetryProvider,
      javax.inject.Provider<FragmentFactorySubcomponent> fragmentFactoryProvider,
      javax.inject.Provider<feed.PrinoTiaConfig> eventsProvider,
      javax.inject.Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.serviceProvider = serviceProvider;
    this.telemetryProvider = telemetryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.eventsProvider = eventsProvider;
    this.composeViewDependenciesProvider = composeViewDependenciesProvider;
  }

  public static EntityLayoutDependenciesFactory create(BrowseLayoutDependenciesModule module,
      javax.inject.Provider<AnalyticsTracker> repositoryProvider,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactoryProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider,
      javax.inject.Provider<TelemetrySubcomponent> telemetryProvider,
      javax.inject.Provider<FragmentFactorySubcomponent> fragmentFactoryProvider,
      javax.inject.Provider<feed.PrinoTiaConfig> eventsProvider,
      javax.inject.Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
    return new EntityLayoutDependenciesFactory(module, repositoryProvider, deepLinkFactoryProvider, serviceProvider, telemetryProvider, fragmentFactoryProvider, eventsProvider, composeViewDependenciesProvider);
  }

  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      BrowseLayoutDependenciesModule module, AnalyticsTracker repository,
      DeepLinkFactory deepLinkFactory, ServiceSubcomponent service, TelemetrySubcomponent telemetry,
      FragmentFactorySubcomponent fragmentFactory, feed.PrinoTiaConfig events,
      EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies composeViewDependencies) {
    // The seven values reach the module in parameter order; a null result becomes a
    // NullPointerException, so a consumer of EntityLayoutDependencies never sees null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutDependencies(repository, deepLinkFactory, service, telemetry, fragmentFactory, events, composeViewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Left-to-right evaluation fetches the AnalyticsTracker first and the compose view
    // dependencies last. Each provider is called once per get(), and an exception from any of them
    // skips the module call.
    return provideEntityLayoutDependencies(module, repositoryProvider.get(), deepLinkFactoryProvider.get(), serviceProvider.get(), telemetryProvider.get(), fragmentFactoryProvider.get(), eventsProvider.get(), composeViewDependenciesProvider.get());
  }

}
