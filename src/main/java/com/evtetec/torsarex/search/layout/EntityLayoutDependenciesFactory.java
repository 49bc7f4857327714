/*
 * Builds an EntityLayoutDependencies object by pulling nine inputs from javax.inject providers and
 * handing them to SearchLayoutDependenciesModule.provideEntityLayoutDependencies. The constructor
 * and create only store the module and the providers, and nothing is resolved until get() runs.
 * get() reads every provider and then calls the static provideEntityLayoutDependencies. That
 * static method can also be called directly with already resolved values, so both paths share the
 * same null check on the module's return. The inputs typed EntityLayoutViewDependencies,
 * EntityLayoutConfiguration and ComponentFeedConfig are the types that
 * EntityLayoutViewDependenciesFactory, LayoutViewFactory and PresenterFactory in this package
 * return.
 */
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
import messaging.ComponentFeedConfig;

public final class EntityLayoutDependenciesFactory implements dagger.internal.Factory<EntityLayoutDependencies> {
  /**
   * The module is held directly, not through a provider, so every get() calls
   * provideEntityLayoutDependencies on this same object.
   */
  private final SearchLayoutDependenciesModule module;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactory;

  private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent;

  private final javax.inject.Provider<TelemetryComponent> telemetryComponent;

  private final javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent;

  private final javax.inject.Provider<PersonalizationComponent> personalization;

  private final javax.inject.Provider<EntityLayoutViewDependencies> viewDependencies;

  /**
   * Named viewHelper but typed EntityLayoutConfiguration; only its position in the module call
   * decides which parameter it fills, not this name.
   */
  private final javax.inject.Provider<EntityLayoutConfiguration> viewHelper;

  private final javax.inject.Provider<ComponentFeedConfig> presenter;

  /**
   * Here serviceSubcomponent comes before telemetryComponent, the reverse of
   * PrinoTiaDependenciesFactory. Because all nine types differ, copying the order across by
   * mistake fails to compile rather than miswiring.
   */
  public EntityLayoutDependenciesFactory(SearchLayoutDependenciesModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<DeepLinkFactory> deepLinkFactory,
      javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent, javax.inject.Provider<TelemetryComponent> telemetryComponent,
      javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent, javax.inject.Provider<PersonalizationComponent> personalization,
      javax.inject.Provider<EntityLayoutViewDependencies> viewDependencies,
      javax.inject.Provider<EntityLayoutConfiguration> viewHelper,
      javax.inject.Provider<ComponentFeedConfig> presenter) {
    // Nothing is checked or read here. A null provider surfaces only later, as a
    // NullPointerException when get() calls it.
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

  /**
   * Each call resolves all nine providers anew, left to right in the written order, before the
   * module runs. The factory keeps no result, so two calls invoke the module twice. If any
   * provider throws, the later providers are not read and the module is not called.
   */
  @Override
  public EntityLayoutDependencies get() {
    return provideEntityLayoutDependencies(module, analyticsTracker.get(), deepLinkFactory.get(), serviceSubcomponent.get(), telemetryComponent.get(), navigationSubcomponent.get(), personalization.get(), viewDependencies.get(), viewHelper.get(), presenter.get());
  }

  /**
   * Equivalent to the constructor: it only forwards the same ten arguments in the same order.
   */
  public static EntityLayoutDependenciesFactory create(SearchLayoutDependenciesModule module,
      javax.inject.Provider<AnalyticsTracker> analyticsTracker, javax.inject.Provider<DeepLinkFactory> deepLinkFactory,
      javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent, javax.inject.Provider<TelemetryComponent> telemetryComponent,
      javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent, javax.inject.Provider<PersonalizationComponent> personalization,
      javax.inject.Provider<EntityLayoutViewDependencies> viewDependencies,
      javax.inject.Provider<EntityLayoutConfiguration> viewHelper,
      javax.inject.Provider<ComponentFeedConfig> presenter) {
    return new EntityLayoutDependenciesFactory(module, analyticsTracker, deepLinkFactory, serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalization, viewDependencies, viewHelper, presenter);
  }

  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      SearchLayoutDependenciesModule module, AnalyticsTracker analyticsTracker,
      DeepLinkFactory deepLinkFactory, ServiceSubcomponent serviceSubcomponent,
      TelemetryComponent telemetryComponent, NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalization, EntityLayoutViewDependencies viewDependencies,
      EntityLayoutConfiguration viewHelper, ComponentFeedConfig presenter) {
    // The nine values reach the module in the order they arrive. checkNotNullFromProvides returns
    // the module's result unchanged, or throws NullPointerException if it is null, so callers
    // never receive null from this path.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEntityLayoutDependencies(analyticsTracker, deepLinkFactory, serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalization, viewDependencies, viewHelper, presenter));
  }
}
