/*
 * Assembles EntityLayoutDependencies from nine collaborators through
 * AlmeTroEntityActivityDependenciesModule.provideEntityLayoutDependencies. Each get resolves all
 * nine providers in parameter order and forwards the values to the static
 * provideEntityLayoutDependencies, which rejects a null result. Its EntityLayoutViewDependencies
 * and CardMapper inputs are the types returned by AlmeTroEntityLayoutViewDependenciesFactory and
 * AlmeTroAnalyticsFactory. When those providers are wired to them, their work runs inside this
 * get, before the module call.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlmeTroEntityLayoutDependenciesFactory implements Factory<EntityLayoutDependencies> {
  private final AlmeTroEntityActivityDependenciesModule module;

  /**
   * Supplies the ServiceSubcomponent that goes first to the module. routerProvider supplies the
   * TelemetryComponent and navigatorProvider the NavigationSubcomponent, so go by the declared
   * types when changing the wiring.
   */
  private final Provider<ServiceSubcomponent> sessionProvider;

  private final Provider<TelemetryComponent> routerProvider;

  private final Provider<NavigationSubcomponent> navigatorProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the EntityLayoutViewDependencies, the type AlmeTroEntityLayoutViewDependenciesFactory
   * returns.
   */
  private final Provider<EntityLayoutViewDependencies> viewDependenciesProvider;

  /**
   * Supplies the CardMapper, passed as the seventh module argument.
   */
  private final Provider<CardMapper> analyticsProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Stores the providers without calling them; nothing is built until get.
   */
  public AlmeTroEntityLayoutDependenciesFactory(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<TelemetryComponent> routerProvider,
      Provider<NavigationSubcomponent> navigatorProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<CardMapper> analyticsProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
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

  /**
   * Takes the same parameter order as the constructor; every provider has a distinct generic type,
   * so swapping two arguments fails to compile.
   */
  public static AlmeTroEntityLayoutDependenciesFactory create(
      AlmeTroEntityActivityDependenciesModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<TelemetryComponent> routerProvider,
      Provider<NavigationSubcomponent> navigatorProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<CardMapper> analyticsProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider) {
    return new AlmeTroEntityLayoutDependenciesFactory(module, sessionProvider, routerProvider, navigatorProvider, personalizationProvider, preferencesProvider, viewDependenciesProvider, analyticsProvider, trackerProvider, deepLinkFactoryProvider);
  }

  /**
   * Passes the arguments to the module in the order received and throws NullPointerException on a
   * null result; code that holds all nine objects can call it directly.
   */
  public static EntityLayoutDependencies provideEntityLayoutDependencies(
      AlmeTroEntityActivityDependenciesModule module,
      ServiceSubcomponent serviceSubcomponent, TelemetryComponent telemetryComponent,
      NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalizationComponent, SharedPreferences sharedPreferences,
      EntityLayoutViewDependencies viewDependencies, CardMapper cardMapper,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutDependencies(serviceSubcomponent, telemetryComponent, navigationSubcomponent, personalizationComponent, sharedPreferences, viewDependencies, cardMapper, analyticsTracker, deepLinkFactory));
  }

  /**
   * Resolves the providers left to right, from the ServiceSubcomponent to the DeepLinkFactory, on
   * every call and caches nothing; if one throws, the providers after it and the module are
   * skipped.
   */
  @Override
  public EntityLayoutDependencies get() {
    return provideEntityLayoutDependencies(module, sessionProvider.get(), routerProvider.get(), navigatorProvider.get(), personalizationProvider.get(), preferencesProvider.get(), viewDependenciesProvider.get(), analyticsProvider.get(), trackerProvider.get(), deepLinkFactoryProvider.get());
  }
}
