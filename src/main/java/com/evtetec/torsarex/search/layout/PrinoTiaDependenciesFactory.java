/*
 * Assembles PrinoTiaDependencies from fourteen inputs by delegating to
 * SearchLayoutPrinoTiaDependenciesModule.providePrinoTiaDependencies. The inputs range from the
 * Application, the activity and the fragment to navigation, telemetry, deep link and configuration
 * objects. The constructor and create only store the module and providers. get() resolves every
 * provider, then calls the static providePrinoTiaDependencies, which forwards the values in the
 * same order and null-checks the result. The PrinoTiaConfiguration and PrinoTiaViewDependencies
 * inputs are the types that PrinoTiaConfigurationFactory and PrinoTiaViewDependenciesFactory
 * return. Each value is matched by position, so a change must be made in the fields, constructor,
 * create, get and the static method together.
 */
package com.evtetec.torsarex.search.layout;

import android.app.Application;

import analytics.AnalyticsTracker;
import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import app.navigation2.DeepLinkUriFactory2;
import navigation.ExternalNavigator;

public final class PrinoTiaDependenciesFactory implements dagger.internal.Factory<PrinoTiaDependencies> {
  private final SearchLayoutPrinoTiaDependenciesModule module;

  private final javax.inject.Provider<Application> application;

  /**
   * Typed as the platform AppCompatActivity rather than a specific screen class, so any
   * AppCompatActivity the provider yields is accepted.
   */
  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity;

  /**
   * PrinoTiaFragment is the same type that PrinoTiaFragmentSubcomponent injects.
   */
  private final javax.inject.Provider<PrinoTiaFragment> prinoTiaFragment;

  private final javax.inject.Provider<TelemetryComponent> telemetryComponent;

  private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent;

  private final javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent;

  private final javax.inject.Provider<PersonalizationComponent> personalization;

  private final javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactory;

  /**
   * trackingHelper holds an ExternalNavigator and contentRepository a DeepLinkUriFactory2. The
   * names do not describe these types, so match by type when editing any of the argument lists.
   */
  private final javax.inject.Provider<ExternalNavigator> trackingHelper;

  private final javax.inject.Provider<DeepLinkUriFactory2> contentRepository;

  private final javax.inject.Provider<PrinoTiaConfiguration> configuration;

  private final javax.inject.Provider<PrinoTiaViewDependencies> viewDependencies;

  public PrinoTiaDependenciesFactory(SearchLayoutPrinoTiaDependenciesModule module,
      javax.inject.Provider<Application> application, javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity,
      javax.inject.Provider<PrinoTiaFragment> prinoTiaFragment,
      javax.inject.Provider<TelemetryComponent> telemetryComponent, javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent,
      javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent, javax.inject.Provider<PersonalizationComponent> personalization,
      javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory, javax.inject.Provider<ExternalNavigator> trackingHelper,
      javax.inject.Provider<DeepLinkUriFactory2> contentRepository,
      javax.inject.Provider<PrinoTiaConfiguration> configuration,
      javax.inject.Provider<PrinoTiaViewDependencies> viewDependencies) {
    // Only stores references; no provider is read here, so no input is created until get() runs.
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.prinoTiaFragment = prinoTiaFragment;
    this.telemetryComponent = telemetryComponent;
    this.serviceSubcomponent = serviceSubcomponent;
    this.navigationSubcomponent = navigationSubcomponent;
    this.personalization = personalization;
    this.fragmentNavigatorSubcomponent = fragmentNavigatorSubcomponent;
    this.analyticsTracker = analyticsTracker;
    this.deepLinkFactory = deepLinkFactory;
    this.trackingHelper = trackingHelper;
    this.contentRepository = contentRepository;
    this.configuration = configuration;
    this.viewDependencies = viewDependencies;
  }

  /**
   * Every call reads all fourteen providers in the written order, from application to
   * viewDependencies, before the module is invoked. Nothing is cached, so two calls build two
   * results. A provider that throws stops the call before the module runs.
   */
  @Override
  public PrinoTiaDependencies get() {
    return providePrinoTiaDependencies(module, application.get(), activity.get(), prinoTiaFragment.get(), telemetryComponent.get(), serviceSubcomponent.get(), navigationSubcomponent.get(), personalization.get(), fragmentNavigatorSubcomponent.get(), analyticsTracker.get(), deepLinkFactory.get(), trackingHelper.get(), contentRepository.get(), configuration.get(), viewDependencies.get());
  }

  /**
   * Forwards its fifteen arguments to the constructor in the same order.
   */
  public static PrinoTiaDependenciesFactory create(
      SearchLayoutPrinoTiaDependenciesModule module,
      javax.inject.Provider<Application> application, javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity,
      javax.inject.Provider<PrinoTiaFragment> prinoTiaFragment,
      javax.inject.Provider<TelemetryComponent> telemetryComponent, javax.inject.Provider<ServiceSubcomponent> serviceSubcomponent,
      javax.inject.Provider<NavigationSubcomponent> navigationSubcomponent, javax.inject.Provider<PersonalizationComponent> personalization,
      javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory, javax.inject.Provider<ExternalNavigator> trackingHelper,
      javax.inject.Provider<DeepLinkUriFactory2> contentRepository,
      javax.inject.Provider<PrinoTiaConfiguration> configuration,
      javax.inject.Provider<PrinoTiaViewDependencies> viewDependencies) {
    return new PrinoTiaDependenciesFactory(module, application, activity, prinoTiaFragment, telemetryComponent, serviceSubcomponent, navigationSubcomponent, personalization, fragmentNavigatorSubcomponent, analyticsTracker, deepLinkFactory, trackingHelper, contentRepository, configuration, viewDependencies);
  }

  /**
   * The static form lets callers supply already resolved values and still get the same null check
   * as get().
   */
  public static PrinoTiaDependencies providePrinoTiaDependencies(
      SearchLayoutPrinoTiaDependenciesModule module, Application application, androidx.appcompat.app.AppCompatActivity activity,
      PrinoTiaFragment prinoTiaFragment, TelemetryComponent telemetryComponent,
      ServiceSubcomponent serviceSubcomponent, NavigationSubcomponent navigationSubcomponent,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent fragmentNavigatorSubcomponent,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory,
      ExternalNavigator trackingHelper, DeepLinkUriFactory2 contentRepository,
      PrinoTiaConfiguration configuration,
      PrinoTiaViewDependencies viewDependencies) {
    // checkNotNullFromProvides returns the module's result as is, or throws NullPointerException
    // if it is null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrinoTiaDependencies(application, activity, prinoTiaFragment, telemetryComponent, serviceSubcomponent, navigationSubcomponent, personalization, fragmentNavigatorSubcomponent, analyticsTracker, deepLinkFactory, trackingHelper, contentRepository, configuration, viewDependencies));
  }
}
