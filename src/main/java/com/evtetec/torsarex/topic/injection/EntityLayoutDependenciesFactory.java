package com.evtetec.torsarex.topic.injection;

import analytics.AnalyticsTracker;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;

import feedconfig.ComponentFeedConfig;

/**
 * Supplies EntityLayoutDependencies for the topic layout. cardProvider carries a
 * ComponentFeedConfig, sessionProvider a ServiceSubcomponent, and networkProvider a
 * NavigationSubcomponent. Match bindings by type when rewiring.
 */
public final class EntityLayoutDependenciesFactory implements gs.d_2<EntityLayoutDependencies> {
  private final TopicDependenciesModule module;

  private final ws.b_2<ServiceSubcomponent> sessionProvider;

  private final ws.b_2<TelemetryComponent> appComponent;

  private final ws.b_2<NavigationSubcomponent> networkProvider;

  private final ws.b_2<PersonalizationComponent> personalizationProvider;

  private final ws.b_2<EntityLayoutViewDependencies> viewDependenciesProvider;

  private final ws.b_2<ComponentFeedConfig> cardProvider;

  private final ws.b_2<AnalyticsTracker> analyticsTracker;

  private final ws.b_2<DeepLinkFactory> deepLinkFactory;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public EntityLayoutDependenciesFactory(TopicDependenciesModule module,
      ws.b_2<ServiceSubcomponent> sessionProvider, ws.b_2<TelemetryComponent> appComponent,
      ws.b_2<NavigationSubcomponent> networkProvider,
      ws.b_2<PersonalizationComponent> personalizationProvider,
      ws.b_2<EntityLayoutViewDependencies> viewDependenciesProvider,
      ws.b_2<ComponentFeedConfig> cardProvider, ws.b_2<AnalyticsTracker> analyticsTracker,
      ws.b_2<DeepLinkFactory> deepLinkFactory) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.appComponent = appComponent;
    this.networkProvider = networkProvider;
    this.personalizationProvider = personalizationProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
    this.cardProvider = cardProvider;
    this.analyticsTracker = analyticsTracker;
    this.deepLinkFactory = deepLinkFactory;
  }

  public static EntityLayoutDependenciesFactory create(TopicDependenciesModule module,
      ws.b_2<ServiceSubcomponent> sessionProvider, ws.b_2<TelemetryComponent> appComponent,
      ws.b_2<NavigationSubcomponent> networkProvider,
      ws.b_2<PersonalizationComponent> personalizationProvider,
      ws.b_2<EntityLayoutViewDependencies> viewDependenciesProvider,
      ws.b_2<ComponentFeedConfig> cardProvider, ws.b_2<AnalyticsTracker> analyticsTracker,
      ws.b_2<DeepLinkFactory> deepLinkFactory) {
    return new EntityLayoutDependenciesFactory(module, sessionProvider, appComponent, networkProvider, personalizationProvider, viewDependenciesProvider, cardProvider, analyticsTracker, deepLinkFactory);
  }

  /**
   * Forwards the eight inputs to the module's provideEntityLayoutDependencies in its parameter
   * order. viewDependenciesProvider is an already-built EntityLayoutViewDependencies value here,
   * not a provider.
   */
  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      TopicDependenciesModule module, ServiceSubcomponent sessionProvider,
      TelemetryComponent appComponent, NavigationSubcomponent networkProvider,
      PersonalizationComponent personalizationProvider,
      EntityLayoutViewDependencies viewDependenciesProvider, ComponentFeedConfig cardProvider,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory) {
    return gs.f_2.e(module.provideEntityLayoutDependencies(sessionProvider, appComponent, networkProvider, personalizationProvider, viewDependenciesProvider, cardProvider, analyticsTracker, deepLinkFactory));
  }

  @Override
  public EntityLayoutDependencies get() {
    return provideEntityLayoutDependencies(module, sessionProvider.get(), appComponent.get(), networkProvider.get(), personalizationProvider.get(), viewDependenciesProvider.get(), cardProvider.get(), analyticsTracker.get(), deepLinkFactory.get());
  }
}
