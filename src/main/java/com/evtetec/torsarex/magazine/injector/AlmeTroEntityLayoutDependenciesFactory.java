package com.evtetec.torsarex.magazine.injector;

import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import card.mapper.CardMapper;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Builds EntityLayoutDependencies for the magazine details entity activity from nine inputs, all
 * forwarded to module.provideEntityLayoutDependencies.
 */
public final class AlmeTroEntityLayoutDependenciesFactory implements d_2<EntityLayoutDependencies> {
  private final AlmeTroEntityActivityDependenciesModule module;

  private final b_2<ServiceSubcomponent> sessionProvider;

  private final b_2<TelemetryComponent> routerProvider;

  private final b_2<NavigationSubcomponent> navigatorProvider;

  private final b_2<PersonalizationComponent> personalizationProvider;

  /**
   * The SharedPreferences instance is passed straight to the module.
   */
  private final b_2<SharedPreferences> preferencesProvider;

  private final b_2<EntityLayoutViewDependencies> viewDependenciesProvider;

  /**
   * analyticsProvider supplies the CardMapper, not the AnalyticsTracker. The tracker comes from
   * trackerProvider.
   */
  private final b_2<CardMapper> analyticsProvider;

  private final b_2<AnalyticsTracker> trackerProvider;

  private final b_2<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Parameter order here differs from the feed dependencies factory. Callers must follow this
   * order, because create and the constructor are positional.
   */
  public AlmeTroEntityLayoutDependenciesFactory(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<ServiceSubcomponent> sessionProvider, b_2<TelemetryComponent> routerProvider,
      b_2<NavigationSubcomponent> navigatorProvider,
      b_2<PersonalizationComponent> personalizationProvider,
      b_2<SharedPreferences> preferencesProvider,
      b_2<EntityLayoutViewDependencies> viewDependenciesProvider,
      b_2<CardMapper> analyticsProvider, b_2<AnalyticsTracker> trackerProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
    this.personalizationProvider = personalizationProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackerProvider = trackerProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
  }

  public static AlmeTroEntityLayoutDependenciesFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      b_2<ServiceSubcomponent> sessionProvider, b_2<TelemetryComponent> routerProvider,
      b_2<NavigationSubcomponent> navigatorProvider,
      b_2<PersonalizationComponent> personalizationProvider,
      b_2<SharedPreferences> preferencesProvider,
      b_2<EntityLayoutViewDependencies> viewDependenciesProvider,
      b_2<CardMapper> analyticsProvider, b_2<AnalyticsTracker> trackerProvider,
      b_2<DeepLinkFactory> deepLinkFactoryProvider) {
    return new AlmeTroEntityLayoutDependenciesFactory(module, sessionProvider, routerProvider, navigatorProvider, personalizationProvider, preferencesProvider, viewDependenciesProvider, analyticsProvider, trackerProvider, deepLinkFactoryProvider);
  }

  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      AlmeTroEntityActivityDependenciesModule module,
      ServiceSubcomponent serviceSubcomponent, TelemetryComponent telemetryComponent,
      NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalizationComponent, SharedPreferences sharedPreferences,
      EntityLayoutViewDependencies viewDependencies, CardMapper cardMapper,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory) {
    // Module argument order: service, telemetry, navigation, personalization, preferences, view
    // dependencies, card mapper, tracker, deep link factory.
    return f_2.e(module.provideEntityLayoutDependencies(serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalizationComponent, sharedPreferences, viewDependencies, cardMapper, analyticsTracker, deepLinkFactory));
  }

  @Override
  public EntityLayoutDependencies get() {
    // All nine providers are read left to right before the module runs. If any provider throws,
    // the later ones are not read and the module is not called.
    return provideEntityLayoutDependencies(module, sessionProvider.get(), routerProvider.get(), navigatorProvider.get(), personalizationProvider.get(), preferencesProvider.get(), viewDependenciesProvider.get(), analyticsProvider.get(), trackerProvider.get(), deepLinkFactoryProvider.get());
  }
}
