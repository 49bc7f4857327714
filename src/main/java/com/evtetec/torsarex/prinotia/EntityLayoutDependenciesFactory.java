/*
 * Assembles the EntityLayoutDependencies for the home feed layout from nine inputs. These are
 * service, API, telemetry and navigation subcomponents, view dependencies, analytics, a
 * DeepLinkFactory, personalization and a ComponentFeedConfig. Each get() resolves all nine
 * providers in declaration order and passes the values unchanged to
 * HomeFeedLayoutFragmentDependenciesModule.provideHomeLayoutFragmentDependencies. The view
 * dependencies are of the type EntityLayoutViewDependenciesFactory supplies. The
 * ComponentFeedConfig is of the type HomeFeedStyleFactory supplies.
 */
package com.evtetec.torsarex.prinotia;

import analytics.AnalyticsTracker;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import messaging.ComponentFeedConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.injection.ApiComponent;
import javax.inject.Provider;

public final class EntityLayoutDependenciesFactory implements Factory<EntityLayoutDependencies> {
  private final HomeFeedLayoutFragmentDependenciesModule module;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  /**
   * Supplies an ApiComponent, passed to the module as feedRepository.
   */
  private final Provider<ApiComponent> feedRepositoryProvider;

  /**
   * Supplies a TelemetryComponent, passed on as navigation.
   */
  private final Provider<TelemetryComponent> navigationProvider;

  private final Provider<EntityLayoutViewDependencies> viewDependenciesProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Supplies a NavigationSubcomponent, passed on as layout.
   */
  private final Provider<NavigationSubcomponent> layoutProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  /**
   * Supplies the ComponentFeedConfig passed on as style.
   */
  private final Provider<ComponentFeedConfig> styleProvider;

  /**
   * Stores the arguments as given without null checks, so a null provider fails only when get()
   * calls it.
   */
  public EntityLayoutDependenciesFactory(HomeFeedLayoutFragmentDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<ApiComponent> feedRepositoryProvider,
      Provider<TelemetryComponent> navigationProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<NavigationSubcomponent> layoutProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ComponentFeedConfig> styleProvider) {
    this.module = module;
    this.appDependenciesProvider = appDependenciesProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.navigationProvider = navigationProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.layoutProvider = layoutProvider;
    this.personalizationProvider = personalizationProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public EntityLayoutDependencies get() {
    // Providers are resolved left to right on every call, with nothing cached. The order of values
    // must follow the parameter order of provideEntityLayoutDependencies: navigation carries the
    // TelemetryComponent and layout the NavigationSubcomponent.
    return provideEntityLayoutDependencies(module, appDependenciesProvider.get(), feedRepositoryProvider.get(), navigationProvider.get(), viewDependenciesProvider.get(), analyticsProvider.get(), deepLinkFactoryProvider.get(), layoutProvider.get(), personalizationProvider.get(), styleProvider.get());
  }

  public static EntityLayoutDependenciesFactory create(
      HomeFeedLayoutFragmentDependenciesModule module,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<ApiComponent> feedRepositoryProvider,
      Provider<TelemetryComponent> navigationProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<NavigationSubcomponent> layoutProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ComponentFeedConfig> styleProvider) {
    // create takes the same ten arguments as the constructor, in the same order.
    return new EntityLayoutDependenciesFactory(module, appDependenciesProvider, feedRepositoryProvider, navigationProvider, viewDependenciesProvider, analyticsProvider, deepLinkFactoryProvider, layoutProvider, personalizationProvider, styleProvider);
  }

  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      HomeFeedLayoutFragmentDependenciesModule module, ServiceSubcomponent appDependencies,
      ApiComponent feedRepository, TelemetryComponent navigation,
      EntityLayoutViewDependencies viewDependencies, AnalyticsTracker analytics,
      DeepLinkFactory deepLinkFactory, NavigationSubcomponent layout,
      PersonalizationComponent personalization, ComponentFeedConfig style) {
    // Forwards the nine values to the module in the same order. A null result makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHomeLayoutFragmentDependencies(appDependencies, feedRepository, navigation, viewDependencies, analytics, deepLinkFactory, layout, personalization, style));
  }
}
