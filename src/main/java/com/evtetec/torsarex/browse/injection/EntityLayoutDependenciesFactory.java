package com.evtetec.torsarex.browse.injection;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentFactorySubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import analytics.AnalyticsTracker;

/**
 * Collects seven providers and passes their values to the module in one fixed order. The
 * constructor, create() and provideEntityLayoutDependencies all keep that order.
 */
public final class EntityLayoutDependenciesFactory implements gs.d_2<EntityLayoutDependencies> {
  private final BrowseLayoutDependenciesModule module;

  /**
   * repositoryProvider yields the AnalyticsTracker that becomes the module's first argument.
   * eventsProvider below yields a feed.PrinoTiaConfig. Wire each one by its type.
   */
  private final ws.b_2<AnalyticsTracker> repositoryProvider;

  private final ws.b_2<DeepLinkFactory> deepLinkFactoryProvider;

  private final ws.b_2<ServiceSubcomponent> serviceProvider;

  private final ws.b_2<TelemetrySubcomponent> telemetryProvider;

  private final ws.b_2<FragmentFactorySubcomponent> fragmentFactoryProvider;

  private final ws.b_2<feed.PrinoTiaConfig> eventsProvider;

  /**
   * The compose view dependencies are a provider input like the others. Each get() here resolves
   * them again, along with whatever their own provider needs.
   */
  private final ws.b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider;

  public EntityLayoutDependenciesFactory(BrowseLayoutDependenciesModule module,
      ws.b_2<AnalyticsTracker> repositoryProvider,
      ws.b_2<DeepLinkFactory> deepLinkFactoryProvider,
      ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<TelemetrySubcomponent> telemetryProvider,
      ws.b_2<FragmentFactorySubcomponent> fragmentFactoryProvider,
      ws.b_2<feed.PrinoTiaConfig> eventsProvider,
      ws.b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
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
      ws.b_2<AnalyticsTracker> repositoryProvider,
      ws.b_2<DeepLinkFactory> deepLinkFactoryProvider,
      ws.b_2<ServiceSubcomponent> serviceProvider,
      ws.b_2<TelemetrySubcomponent> telemetryProvider,
      ws.b_2<FragmentFactorySubcomponent> fragmentFactoryProvider,
      ws.b_2<feed.PrinoTiaConfig> eventsProvider,
      ws.b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> composeViewDependenciesProvider) {
    return new EntityLayoutDependenciesFactory(module, repositoryProvider, deepLinkFactoryProvider, serviceProvider, telemetryProvider, fragmentFactoryProvider, eventsProvider, composeViewDependenciesProvider);
  }

  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      BrowseLayoutDependenciesModule module, AnalyticsTracker repository,
      DeepLinkFactory deepLinkFactory, ServiceSubcomponent service, TelemetrySubcomponent telemetry,
      FragmentFactorySubcomponent fragmentFactory, feed.PrinoTiaConfig events,
      EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies composeViewDependencies) {
    return gs.f_2.e(module.provideEntityLayoutDependencies(repository, deepLinkFactory, service, telemetry, fragmentFactory, events, composeViewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Every call resolves all seven providers, in argument order, before the module runs.
    return provideEntityLayoutDependencies(module, repositoryProvider.get(), deepLinkFactoryProvider.get(), serviceProvider.get(), telemetryProvider.get(), fragmentFactoryProvider.get(), eventsProvider.get(), composeViewDependenciesProvider.get());
  }

}
