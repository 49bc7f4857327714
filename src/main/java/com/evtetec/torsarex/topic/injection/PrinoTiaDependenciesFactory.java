/*
 * Builds PrinoTiaDependencies by resolving fourteen providers and passing the instances to
 * TopicPrinoTiaDependenciesModule.createFeedDependencies. Two inputs match the output types of
 * sibling factories in this document: PrinoTiaConfigurationFactory's PrinoTiaConfiguration and
 * PrinoTiaViewDependenciesFactory's PrinoTiaViewDependencies. Both are resolved before the module
 * call. Android objects (application, activity, fragment) sit beside app-wide components,
 * navigation and deep-link helpers. Nothing is cached: every get() resolves all inputs and calls
 * the module again, and a null result raises a NullPointerException.
 */
package com.evtetec.torsarex.topic.injection;

import analytics.AnalyticsTracker;
import android.app.Application;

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

/**
 * Supplies PrinoTiaDependencies for the topic feed from fourteen bindings plus the module.
 */
public final class PrinoTiaDependenciesFactory implements dagger.internal.Factory<PrinoTiaDependencies> {
  private final TopicPrinoTiaDependenciesModule module;

  /**
   * The Application and AppCompatActivity providers are resolved on every get(), so the module
   * receives whatever instances the providers return at that call.
   */
  private final javax.inject.Provider<Application> application;

  private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity;

  /**
   * Named prinoTiaProvider but yields the PrinoTiaFragment instance itself, which the static
   * method receives as prinoTiaFragment.
   */
  private final javax.inject.Provider<PrinoTiaFragment> prinoTiaProvider;

  private final javax.inject.Provider<TelemetryComponent> appComponent;

  /**
   * Yields a ServiceSubcomponent, appComponent yields a TelemetryComponent and networkProvider
   * yields a NavigationSubcomponent, so the declared types, not the names, fix the binding.
   */
  private final javax.inject.Provider<ServiceSubcomponent> sessionProvider;

  private final javax.inject.Provider<NavigationSubcomponent> networkProvider;

  private final javax.inject.Provider<PersonalizationComponent> personalizationProvider;

  /**
   * Yields a FragmentNavigatorSubcomponent, passed to the module just before the analytics
   * tracker, the deep-link factories and externalNavigator.
   */
  private final javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<DeepLinkFactory> deepLinkFactory;

  private final javax.inject.Provider<ExternalNavigator> externalNavigator;

  /**
   * Because DeepLinkUriFactory2 and DeepLinkFactory are different types, swapping this argument
   * with deepLinkFactory in the module call would be rejected at compile time.
   */
  private final javax.inject.Provider<DeepLinkUriFactory2> deepLinkUriFactory;

  /**
   * Matches the output type of PrinoTiaConfigurationFactory in this document.
   */
  private final javax.inject.Provider<PrinoTiaConfiguration> prinoTiaConfiguration;

  /**
   * Matches the output type of PrinoTiaViewDependenciesFactory and is the last argument to
   * createFeedDependencies.
   */
  private final javax.inject.Provider<PrinoTiaViewDependencies> prinoTiaViewDependencies;

  public PrinoTiaDependenciesFactory(TopicPrinoTiaDependenciesModule module,
      javax.inject.Provider<Application> application, javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity,
      javax.inject.Provider<PrinoTiaFragment> prinoTiaProvider, javax.inject.Provider<TelemetryComponent> appComponent,
      javax.inject.Provider<ServiceSubcomponent> sessionProvider, javax.inject.Provider<NavigationSubcomponent> networkProvider,
      javax.inject.Provider<PersonalizationComponent> personalizationProvider,
      javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory, javax.inject.Provider<ExternalNavigator> externalNavigator,
      javax.inject.Provider<DeepLinkUriFactory2> deepLinkUriFactory, javax.inject.Provider<PrinoTiaConfiguration> prinoTiaConfiguration,
      javax.inject.Provider<PrinoTiaViewDependencies> prinoTiaViewDependencies) {
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.prinoTiaProvider = prinoTiaProvider;
    this.appComponent = appComponent;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.personalizationProvider = personalizationProvider;
    this.fragmentNavigatorSubcomponent = fragmentNavigatorSubcomponent;
    this.analyticsTracker = analyticsTracker;
    this.deepLinkFactory = deepLinkFactory;
    this.externalNavigator = externalNavigator;
    this.deepLinkUriFactory = deepLinkUriFactory;
    this.prinoTiaConfiguration = prinoTiaConfiguration;
    this.prinoTiaViewDependencies = prinoTiaViewDependencies;
  }

  /**
   * Only forwards to the constructor; no provider is called until get().
   */
  public static PrinoTiaDependenciesFactory create(TopicPrinoTiaDependenciesModule module,
      javax.inject.Provider<Application> application, javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activity,
      javax.inject.Provider<PrinoTiaFragment> prinoTiaProvider, javax.inject.Provider<TelemetryComponent> appComponent,
      javax.inject.Provider<ServiceSubcomponent> sessionProvider, javax.inject.Provider<NavigationSubcomponent> networkProvider,
      javax.inject.Provider<PersonalizationComponent> personalizationProvider,
      javax.inject.Provider<FragmentNavigatorSubcomponent> fragmentNavigatorSubcomponent, javax.inject.Provider<AnalyticsTracker> analyticsTracker,
      javax.inject.Provider<DeepLinkFactory> deepLinkFactory, javax.inject.Provider<ExternalNavigator> externalNavigator,
      javax.inject.Provider<DeepLinkUriFactory2> deepLinkUriFactory, javax.inject.Provider<PrinoTiaConfiguration> prinoTiaConfiguration,
      javax.inject.Provider<PrinoTiaViewDependencies> prinoTiaViewDependencies) {
    return new PrinoTiaDependenciesFactory(module, application, activity, prinoTiaProvider, appComponent, sessionProvider, networkProvider, personalizationProvider, fragmentNavigatorSubcomponent, analyticsTracker, deepLinkFactory, externalNavigator, deepLinkUriFactory, prinoTiaConfiguration, prinoTiaViewDependencies);
  }

  /**
   * Takes resolved instances rather than providers, so a caller that already holds all fourteen
   * can build the result directly. The module must be non-null because it is dereferenced.
   */
  public static PrinoTiaDependencies providePrinoTiaDependencies(
      TopicPrinoTiaDependenciesModule module, Application application, androidx.appcompat.app.AppCompatActivity activity,
      PrinoTiaFragment prinoTiaFragment, TelemetryComponent appComponent,
      ServiceSubcomponent sessionProvider, NavigationSubcomponent networkProvider,
      PersonalizationComponent personalizationProvider, FragmentNavigatorSubcomponent fragmentNavigatorSubcomponent,
      AnalyticsTracker analyticsTracker, DeepLinkFactory deepLinkFactory, ExternalNavigator externalNavigator,
      DeepLinkUriFactory2 deepLinkUriFactory, PrinoTiaConfiguration prinoTiaConfiguration,
      PrinoTiaViewDependencies prinoTiaViewDependencies) {
    // Arguments reach createFeedDependencies in parameter order. A null return makes
    // checkNotNullFromProvides throw a NullPointerException instead of passing null on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFeedDependencies(application, activity, prinoTiaFragment, appComponent, sessionProvider, networkProvider, personalizationProvider, fragmentNavigatorSubcomponent, analyticsTracker, deepLinkFactory, externalNavigator, deepLinkUriFactory, prinoTiaConfiguration, prinoTiaViewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Providers are resolved left to right in field order. If the activity provider throws, for
    // example, the fragment provider and all later ones are never asked. All fourteen are resolved
    // again on each call.
    return providePrinoTiaDependencies(module, application.get(), activity.get(), prinoTiaProvider.get(), appComponent.get(), sessionProvider.get(), networkProvider.get(), personalizationProvider.get(), fragmentNavigatorSubcomponent.get(), analyticsTracker.get(), deepLinkFactory.get(), externalNavigator.get(), deepLinkUriFactory.get(), prinoTiaConfiguration.get(), prinoTiaViewDependencies.get());
  }
}
