package com.evtetec.torsarex.library.injection;

import analytics.AnalyticsTracker;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import config.ComponentFeedConfig;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Gathers eight inputs into EntityLayoutDependencies, including the compose view dependencies from
 * LayoutViewDependenciesFactory and a ComponentFeedConfig, the type LayoutServiceFactory supplies.
 */
public final class LayoutDependenciesFactory implements d_2<EntityLayoutDependencies> {
  private final LibraryLayoutDependenciesModule module;

  /**
   * Supplies the AnalyticsTracker, which is passed first to the module.
   */
  private final b_2<AnalyticsTracker> userProvider;

  private final b_2<DeepLinkFactory> deepLinkProvider;

  private final b_2<ServiceSubcomponent> configProvider;

  private final b_2<TelemetryComponent> appConfigProvider;

  /**
   * Supplies the NavigationSubcomponent, which is passed fifth to the module.
   */
  private final b_2<NavigationSubcomponent> profileProvider;

  private final b_2<PersonalizationComponent> personalizationProvider;

  /**
   * Supplies the ComponentFeedConfig, which is passed seventh to the module.
   */
  private final b_2<ComponentFeedConfig> analyticsProvider;

  private final b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider;

  public LayoutDependenciesFactory(LibraryLayoutDependenciesModule module,
      b_2<AnalyticsTracker> userProvider, b_2<DeepLinkFactory> deepLinkProvider,
      b_2<ServiceSubcomponent> configProvider,
      b_2<TelemetryComponent> appConfigProvider,
      b_2<NavigationSubcomponent> profileProvider,
      b_2<PersonalizationComponent> personalizationProvider,
      b_2<ComponentFeedConfig> analyticsProvider,
      b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider) {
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
      b_2<AnalyticsTracker> userProvider, b_2<DeepLinkFactory> deepLinkProvider,
      b_2<ServiceSubcomponent> configProvider,
      b_2<TelemetryComponent> appConfigProvider,
      b_2<NavigationSubcomponent> profileProvider,
      b_2<PersonalizationComponent> personalizationProvider,
      b_2<ComponentFeedConfig> analyticsProvider,
      b_2<EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies> viewDependenciesProvider) {
    return new LayoutDependenciesFactory(module, userProvider, deepLinkProvider, configProvider, appConfigProvider, profileProvider, personalizationProvider, analyticsProvider, viewDependenciesProvider);
  }

  public static EntityLayoutDependencies provideLayoutDependencies(
      LibraryLayoutDependenciesModule module, AnalyticsTracker user, DeepLinkFactory deepLink,
      ServiceSubcomponent config, TelemetryComponent appConfig, NavigationSubcomponent profile,
      PersonalizationComponent personalization, ComponentFeedConfig analytics,
      EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies viewDependencies) {
    // Arguments reach the module by position in this parameter order, so keep it aligned with
    // createEntityLayoutDependencies when adding or removing an input.
    return f_2.e(module.createEntityLayoutDependencies(user, deepLink, config, appConfig, profile, personalization, analytics, viewDependencies));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Java evaluates these left to right, so all eight providers are asked in field order on every
    // call, and any one that throws aborts the call before the module is reached.
    return provideLayoutDependencies(module, userProvider.get(), deepLinkProvider.get(), configProvider.get(), appConfigProvider.get(), profileProvider.get(), personalizationProvider.get(), analyticsProvider.get(), viewDependenciesProvider.get());
  }
}
