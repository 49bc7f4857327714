/*
 * Assembles EntityLayoutDependencies from eight upstream providers by passing their values, in
 * constructor order, to createEntityLayoutDependencies on LibraryLayoutDependenciesModule. Two of
 * the inputs have types that other factories in this package produce: ComponentFeedConfig comes
 * from LayoutServiceFactory, and the compose view dependencies come from
 * LayoutViewDependenciesFactory. get() resolves every provider and hands the values to the static
 * provideLayoutDependencies. A caller that already holds all eight values can call that method
 * directly.
 */
package com.evtetec.torsarex.library.injection;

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
import javax.inject.Provider;

public final class LayoutDependenciesFactory implements Factory<EntityLayoutDependencies> {
  private final LibraryLayoutDependenciesModule module;

  /**
   * Field names do not match the types they carry: userProvider holds an AnalyticsTracker and
   * analyticsProvider holds a ComponentFeedConfig. Go by the types when rewiring.
   */
  private final Provider<AnalyticsTracker> userProvider;

  private final Provider<DeepLinkFactory> deepLinkProvider;

  private final Provider<ServiceSubcomponent> configProvider;

  private final Provider<TelemetryComponent> appConfigProvider;

  private final Provider<NavigationSubcomponent> profileProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  private final Provider<ComponentFeedConfig> analyticsProvider;

  private final Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get().
   */
  public LayoutDependenciesFactory(LibraryLayoutDependenciesModule module,
      Provider<AnalyticsTracker> userProvider, Provider<DeepLinkFactory> deepLinkProvider,
      Provider<ServiceSubcomponent> configProvider,
      Provider<TelemetryComponent> appConfigProvider,
      Provider<NavigationSubcomponent> profileProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ComponentFeedConfig> analyticsProvider,
      Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.configProvider = configProvider;
    this.appConfigProvider = appConfigProvider;
    this.profileProvider = profileProvider;
    this.personalizationProvider = personalizationProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
  }

  public static LayoutDependenciesFactory create(LibraryLayoutDependenciesModule module,
      Provider<AnalyticsTracker> userProvider, Provider<DeepLinkFactory> deepLinkProvider,
      Provider<ServiceSubcomponent> configProvider,
      Provider<TelemetryComponent> appConfigProvider,
      Provider<NavigationSubcomponent> profileProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ComponentFeedConfig> analyticsProvider,
      Provider<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider) {
    return new LayoutDependenciesFactory(module, userProvider, deepLinkProvider, configProvider, appConfigProvider, profileProvider, personalizationProvider, analyticsProvider, viewDependenciesProvider);
  }

  public static EntityLayoutDependencies provideLayoutDependencies(
      LibraryLayoutDependenciesModule module, AnalyticsTracker user, DeepLinkFactory deepLink,
      ServiceSubcomponent config, TelemetryComponent appConfig, NavigationSubcomponent profile,
      PersonalizationComponent personalization, ComponentFeedConfig analytics,
      EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies) {
    // The module receives the eight values in the same order as these parameters; a null return
    // throws NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createEntityLayoutDependencies(user, deepLink, config, appConfig, profile, personalization, analytics, viewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates these arguments left to right, so userProvider is queried first and
    // viewDependenciesProvider last. Each get() queries all eight again and calls the module
    // again, because this class caches nothing.
    return provideLayoutDependencies(module, userProvider.get(), deepLinkProvider.get(), configProvider.get(), appConfigProvider.get(), profileProvider.get(), personalizationProvider.get(), analyticsProvider.get(), viewDependenciesProvider.get());
  }
}
