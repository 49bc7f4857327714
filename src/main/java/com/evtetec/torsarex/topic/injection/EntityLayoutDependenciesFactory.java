/*
 * Supplies an EntityLayoutDependencies object by implementing Dagger's Factory contract around
 * TopicDependenciesModule. The constructor stores the module and eight providers. get() resolves
 * each provider and passes the instances to the static provideEntityLayoutDependencies, which
 * calls module.provideTopicActivityDependencies and rejects a null result. The factory keeps no
 * instance, so every get() asks the module again, using whatever the providers return at that
 * moment.
 */
package com.evtetec.torsarex.topic.injection;

import analytics.AnalyticsTracker;

import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;

import messaging.ComponentFeedConfig;

public final class EntityLayoutDependenciesFactory implements dagger.internal.Factory<EntityLayoutDependencies> {
  private final TopicDependenciesModule module;

  /**
   * Yields a ServiceSubcomponent, appComponent yields a TelemetryComponent and networkProvider
   * yields a NavigationSubcomponent, so the declared types, not the field names, fix what is
   * bound.
   */
  private final javax.inject.Provider<ServiceSubcomponent> sessionProvider;

  private final javax.inject.Provider<TelemetryComponent> appComponent;

  private final javax.inject.Provider<NavigationSubcomponent> networkProvider;

  private final javax.inject.Provider<PersonalizationComponent> personalizationProvider;

  private final javax.inject.Provider<EntityLayoutViewDependencies> viewDependenciesProvider;

  /**
   * Yields a ComponentFeedConfig; in this document that type is produced by
   * TopicRepositoryFactory.
   */
  private final javax.inject.Provider<ComponentFeedConfig> cardProvider;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactory;

  public EntityLayoutDependenciesFactory(TopicDependenciesModule module,
      javax.inject.Provider<ServiceSubcomponent> sessionProvider, javax.inject.Provider<TelemetryComponent> appComponent,
      javax.inject.Provider<NavigationSubcomponent> networkProvider,
      javax.inject.Provider<PersonalizationComponent> personalizationProvider,
      javax.inject.Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      javax.inject.Provider<ComponentFeedConfig> cardProvider, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory) {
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

  /**
   * Only forwards to the constructor and calls no provider, so creating the factory does no work
   * on the bindings yet.
   */
  public static EntityLayoutDependenciesFactory create(TopicDependenciesModule module,
      javax.inject.Provider<ServiceSubcomponent> sessionProvider, javax.inject.Provider<TelemetryComponent> appComponent,
      javax.inject.Provider<NavigationSubcomponent> networkProvider,
      javax.inject.Provider<PersonalizationComponent> personalizationProvider,
      javax.inject.Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      javax.inject.Provider<ComponentFeedConfig> cardProvider, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory) {
    return new EntityLayoutDependenciesFactory(module, sessionProvider, appComponent, networkProvider, personalizationProvider, viewDependenciesProvider, cardProvider, analyticsTracker, deepLinkFactory);
  }

  /**
   * Takes already-resolved instances, so a caller holding them can get the result without
   * providers. The parameter names mirror the fields even though each parameter holds an instance,
   * not a provider.
   */
  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      TopicDependenciesModule module, ServiceSubcomponent sessionProvider,
      TelemetryComponent appComponent, NavigationSubcomponent networkProvider,
      PersonalizationComponent personalizationProvider,
      EntityLayoutViewDependencies viewDependenciesProvider, ComponentFeedConfig cardProvider,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory) {
    // checkNotNullFromProvides throws a NullPointerException if provideTopicActivityDependencies
    // returns null, so null never reaches an injection site. Arguments reach the module in this
    // method's parameter order.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTopicActivityDependencies(sessionProvider, appComponent, networkProvider, personalizationProvider, viewDependenciesProvider, cardProvider, analyticsTracker, deepLinkFactory));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order, and if
    // one throws, the later ones are never called. All eight are resolved again on each call.
    return provideEntityLayoutDependencies(module, sessionProvider.get(), appComponent.get(), networkProvider.get(), personalizationProvider.get(), viewDependenciesProvider.get(), cardProvider.get(), analyticsTracker.get(), deepLinkFactory.get());
  }
}
