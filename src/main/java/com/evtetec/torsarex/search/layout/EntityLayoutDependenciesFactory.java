package com.evtetec.torsarex.search.layout;

import analytics.AnalyticsTracker;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import feed.ComponentFeedConfig;

/**
 * Bundles nine sources plus the module into the entity layout dependencies. viewHelper holds an
 * EntityLayoutConfiguration and presenter a ComponentFeedConfig.
 */
public final class EntityLayoutDependenciesFactory implements gs.d_2<EntityLayoutDependencies> {
  private final SearchLayoutDependenciesModule module;

  private final ws.b_2<AnalyticsTracker> analyticsTracker;

  private final ws.b_2<DeepLinkFactory> deepLinkFactory;

  private final ws.b_2<ServiceSubcomponent> serviceSubcomponent;

  private final ws.b_2<TelemetryComponent> telemetryComponent;

  private final ws.b_2<NavigationSubcomponent> navigationSubcomponent;

  private final ws.b_2<PersonalizationComponent> personalization;

  private final ws.b_2<EntityLayoutViewDependencies> viewDependencies;

  private final ws.b_2<EntityLayoutConfiguration> viewHelper;

  private final ws.b_2<ComponentFeedConfig> presenter;

  /**
   * Here serviceSubcomponent comes before telemetryComponent, the reverse of
   * PrinoTiaDependenciesFactory. Because all nine types differ, copying the order across by
   * mistake fails to compile rather than miswiring.
   */
  public EntityLayoutDependenciesFactory(SearchLayoutDependenciesModule module,
      ws.b_2<AnalyticsTracker> analyticsTracker, ws.b_2<DeepLinkFactory> deepLinkFactory,
      ws.b_2<ServiceSubcomponent> serviceSubcomponent, ws.b_2<TelemetryComponent> telemetryComponent,
      ws.b_2<NavigationSubcomponent> navigationSubcomponent, ws.b_2<PersonalizationComponent> personalization,
      ws.b_2<EntityLayoutViewDependencies> viewDependencies,
      ws.b_2<EntityLayoutConfiguration> viewHelper,
      ws.b_2<ComponentFeedConfig> presenter) {
    this.module = module;
    this.analyticsTracker = analyticsTracker;
    this.deepLinkFactory = deepLinkFactory;
    this.serviceSubcomponent = serviceSubcomponent;
    this.telemetryComponent = telemetryComponent;
    this.navigationSubcomponent = navigationSubcomponent;
    this.personalization = personalization;
    this.viewDependencies = viewDependencies;
    this.viewHelper = viewHelper;
    this.presenter = presenter;
  }

  @Override
  public EntityLayoutDependencies get() {
    // Sources resolve left to right on each call. A throw from any one stops the call before the
    // module runs.
    return provideEntityLayoutDependencies(module, analyticsTracker.get(), deepLinkFactory.get(), serviceSubcomponent.get(), telemetryComponent.get(), navigationSubcomponent.get(), personalization.get(), viewDependencies.get(), viewHelper.get(), presenter.get());
  }

  public static EntityLayoutDependenciesFactory create(SearchLayoutDependenciesModule module,
      ws.b_2<AnalyticsTracker> analyticsTracker, ws.b_2<DeepLinkFactory> deepLinkFactory,
      ws.b_2<ServiceSubcomponent> serviceSubcomponent, ws.b_2<TelemetryComponent> telemetryComponent,
      ws.b_2<NavigationSubcomponent> navigationSubcomponent, ws.b_2<PersonalizationComponent> personalization,
      ws.b_2<EntityLayoutViewDependencies> viewDependencies,
      ws.b_2<EntityLayoutConfiguration> viewHelper,
      ws.b_2<ComponentFeedConfig> presenter) {
    return new EntityLayoutDependenciesFactory(module, analyticsTracker, deepLinkFactory, serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalization, viewDependencies, viewHelper, presenter);
  }

  /**
   * Static path with the same argument order as the module method.
   */
  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      SearchLayoutDependenciesModule module, AnalyticsTracker analyticsTracker,
      DeepLinkFactory deepLinkFactory, ServiceSubcomponent serviceSubcomponent,
      TelemetryComponent telemetryComponent, NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalization, EntityLayoutViewDependencies viewDependencies,
      EntityLayoutConfiguration viewHelper, ComponentFeedConfig presenter) {
    return gs.f_2.e(module.provideEntityLayoutDependencies(analyticsTracker, deepLinkFactory, serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalization, viewDependencies, viewHelper, presenter));
  }
}
