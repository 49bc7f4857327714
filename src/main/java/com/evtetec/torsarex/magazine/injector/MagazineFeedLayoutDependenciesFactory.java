/*
 * Assembles EntityLayoutDependencies from ten collaborators through
 * MagazineFeedLayoutFragmentDependenciesModule.provideMagazineFeedLayoutFragmentDependencies. Each
 * get resolves every provider in parameter order and forwards the values to the static
 * provideDependencies, which throws NullPointerException if the module returns null. Its
 * EntityLayoutViewDependencies and PersonalizationDataSource inputs are the types returned by
 * MagazineFeedLayoutViewDependenciesFactory and MagazineFeedPersonalizationRepositoryFactory. It
 * yields the same type as AlmeTroEntityLayoutDependenciesFactory, but from another module and
 * another set of inputs.
 */
package com.evtetec.torsarex.magazine.injector;

import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import app.injection.ApiComponent;
import com.evtetec.component.personalization.repository.PersonalizationDataSource;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutDependencies;
import com.evtetec.cuento.entity.layout.injection.EntityLayoutViewDependencies;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MagazineFeedLayoutDependenciesFactory implements Factory<EntityLayoutDependencies> {
  private final MagazineFeedLayoutFragmentDependenciesModule module;

  /**
   * Supplies the ServiceSubcomponent. In this class pagerProvider supplies the ApiComponent,
   * routerProvider the TelemetryComponent, navigatorProvider the NavigationSubcomponent and
   * configProvider the NavigatorSubcomponent, so match providers by declared type when editing.
   */
  private final Provider<ServiceSubcomponent> sessionProvider;

  private final Provider<ApiComponent> pagerProvider;

  private final Provider<TelemetryComponent> routerProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * NavigationSubcomponent here and NavigatorSubcomponent in configProvider are distinct types;
   * they are the sixth and tenth module arguments.
   */
  private final Provider<NavigationSubcomponent> navigatorProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  /**
   * PersonalizationDataSource is separate from the PersonalizationComponent above; the module
   * receives the component seventh and this eighth.
   */
  private final Provider<PersonalizationDataSource> personalizationRepositoryProvider;

  private final Provider<EntityLayoutViewDependencies> viewDependenciesProvider;

  private final Provider<NavigatorSubcomponent> configProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public MagazineFeedLayoutDependenciesFactory(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<ApiComponent> pagerProvider,
      Provider<TelemetryComponent> routerProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<NavigationSubcomponent> navigatorProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<PersonalizationDataSource> personalizationRepositoryProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<NavigatorSubcomponent> configProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.pagerProvider = pagerProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.personalizationProvider = personalizationProvider;
    this.personalizationRepositoryProvider = personalizationRepositoryProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
    this.configProvider = configProvider;
  }

  /**
   * All ten provider parameters have distinct generic types, so mixing up two positions fails to
   * compile.
   */
  public static MagazineFeedLayoutDependenciesFactory create(
      MagazineFeedLayoutFragmentDependenciesModule module,
      Provider<ServiceSubcomponent> sessionProvider, Provider<ApiComponent> pagerProvider,
      Provider<TelemetryComponent> routerProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<NavigationSubcomponent> navigatorProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<PersonalizationDataSource> personalizationRepositoryProvider,
      Provider<EntityLayoutViewDependencies> viewDependenciesProvider,
      Provider<NavigatorSubcomponent> configProvider) {
    return new MagazineFeedLayoutDependenciesFactory(module, sessionProvider, pagerProvider, routerProvider, trackerProvider, deepLinkFactoryProvider, navigatorProvider, personalizationProvider, personalizationRepositoryProvider, viewDependenciesProvider, configProvider);
  }

  public static EntityLayoutDependencies provideDependencies(
      MagazineFeedLayoutFragmentDependenciesModule module,
      ServiceSubcomponent serviceSubcomponent, ApiComponent apiComponent,
      TelemetryComponent telemetryComponent, AnalyticsTracker analyticsTracker,
      DeepLinkFactory deepLinkFactory, NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalizationComponent,
      PersonalizationDataSource personalizationDataSource,
      EntityLayoutViewDependencies viewDependencies, NavigatorSubcomponent navigatorSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.provideMagazineFeedLayoutFragmentDependencies(serviceSubcomponent, apiComponent, telemetryComponent, analyticsTracker, deepLinkFactory, navigationSubcomponent, personalizationComponent, personalizationDataSource, viewDependencies, navigatorSubcomponent));
  }

  @Override
  public EntityLayoutDependencies get() {
    // Resolves the providers in field order, from the ServiceSubcomponent to the
    // NavigatorSubcomponent, on every call and caches nothing here; a provider that throws stops
    // the call before the remaining providers and the module are reached.
    return provideDependencies(module, sessionProvider.get(), pagerProvider.get(), routerProvider.get(), trackerProvider.get(), deepLinkFactoryProvider.get(), navigatorProvider.get(), personalizationProvider.get(), personalizationRepositoryProvider.get(), viewDependenciesProvider.get(), configProvider.get());
  }
}
