/*
 * Assembles the PrinoTiaDependencies for a PrinoTiaFragment by passing fifteen resolved values to
 * HomePrinoTiaDependenciesModule.provideDependencies. The inputs include the Application, an
 * AppCompatActivity and the fragment, app-level subcomponents, analytics, two deep link factories
 * and an ExternalNavigator. The rest are the configuration, a no-argument Kotlin callback and the
 * view dependencies. Each get() resolves every provider in declaration order and keeps nothing, so
 * all inputs are fetched again on each call. The static providePrinoTiaDependencies takes already
 * resolved values.
 */
package com.evtetec.torsarex.prinotia;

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
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation2.DeepLinkUriFactory2;
import javax.inject.Provider;
import navigation.ExternalNavigator;

/**
 * Gathers fifteen inputs into the PrinoTiaDependencies for a PrinoTiaFragment. Several
 * come from sibling factories here: PrinoTiaConfigurationFactory, FeedRepositoryFactory (the
 * kotlin.jvm.functions.Function0 value) and PrinoTiaViewDependenciesFactory.
 */
public final class PrinoTiaDependenciesFactory implements Factory<PrinoTiaDependencies> {
  private final HomePrinoTiaDependenciesModule module;

  /**
   * Supplies the Application, passed to the module as context.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies an AppCompatActivity, passed on as activity.
   */
  private final Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;

  /**
   * PrinoTiaFragment is the same type PrinoTiaSubcomponent injects into.
   */
  private final Provider<PrinoTiaFragment> feedProvider;

  /**
   * Supplies a TelemetryComponent, passed on as navigation.
   */
  private final Provider<TelemetryComponent> navigationProvider;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  /**
   * Supplies a NavigationSubcomponent, passed on as layout.
   */
  private final Provider<NavigationSubcomponent> layoutProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  /**
   * Supplies a FragmentNavigatorSubcomponent, passed on as injection.
   */
  private final Provider<FragmentNavigatorSubcomponent> injectionProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeepLinkFactory> deepLinkFactoryProvider;

  /**
   * Supplies an ExternalNavigator, passed on as imageLoader.
   */
  private final Provider<ExternalNavigator> imageLoaderProvider;

  /**
   * Supplies a DeepLinkUriFactory2, passed on as tracker. It is a separate input from the
   * DeepLinkFactory that deepLinkFactoryProvider supplies.
   */
  private final Provider<DeepLinkUriFactory2> trackerProvider;

  /**
   * Its type matches what PrinoTiaConfigurationFactory supplies.
   */
  private final Provider<PrinoTiaConfiguration> configurationProvider;

  /**
   * Supplies a Kotlin Function0 returning Unit, passed on as media. Its type matches what
   * FeedRepositoryFactory supplies.
   */
  private final Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> mediaProvider;

  /**
   * Its type matches what PrinoTiaViewDependenciesFactory supplies.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependenciesProvider;

  /**
   * Stores the sixteen arguments as given without null checks, so a null provider fails only when
   * get() calls it.
   */
  public PrinoTiaDependenciesFactory(HomePrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      Provider<PrinoTiaFragment> feedProvider,
      Provider<TelemetryComponent> navigationProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<NavigationSubcomponent> layoutProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<FragmentNavigatorSubcomponent> injectionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<ExternalNavigator> imageLoaderProvider,
      Provider<DeepLinkUriFactory2> trackerProvider,
      Provider<PrinoTiaConfiguration> configurationProvider,
      Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> mediaProvider,
      Provider<PrinoTiaViewDependencies> viewDependenciesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.feedProvider = feedProvider;
    this.navigationProvider = navigationProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.layoutProvider = layoutProvider;
    this.personalizationProvider = personalizationProvider;
    this.injectionProvider = injectionProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkFactoryProvider = deepLinkFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.trackerProvider = trackerProvider;
    this.configurationProvider = configurationProvider;
    this.mediaProvider = mediaProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
  }

  @Override
  public PrinoTiaDependencies get() {
    // All fifteen providers are resolved on each call, left to right in constructor order, and are
    // handed on in that order. Nothing is cached, so repeated calls build a fresh set of inputs
    // each time.
    return providePrinoTiaDependencies(module, applicationProvider.get(), activityProvider.get(), feedProvider.get(), navigationProvider.get(), appDependenciesProvider.get(), layoutProvider.get(), personalizationProvider.get(), injectionProvider.get(), analyticsProvider.get(), deepLinkFactoryProvider.get(), imageLoaderProvider.get(), trackerProvider.get(), configurationProvider.get(), mediaProvider.get(), viewDependenciesProvider.get());
  }

  public static PrinoTiaDependenciesFactory create(
      HomePrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider, Provider<androidx.appcompat.app.AppCompatActivity> activityProvider,
      Provider<PrinoTiaFragment> feedProvider,
      Provider<TelemetryComponent> navigationProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<NavigationSubcomponent> layoutProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<FragmentNavigatorSubcomponent> injectionProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeepLinkFactory> deepLinkFactoryProvider,
      Provider<ExternalNavigator> imageLoaderProvider,
      Provider<DeepLinkUriFactory2> trackerProvider,
      Provider<PrinoTiaConfiguration> configurationProvider,
      Provider<kotlin.jvm.functions.Function0<kotlin.Unit>> mediaProvider,
      Provider<PrinoTiaViewDependencies> viewDependenciesProvider) {
    // create takes the same sixteen arguments as the constructor, in the same order.
    return new PrinoTiaDependenciesFactory(module, applicationProvider, activityProvider, feedProvider, navigationProvider, appDependenciesProvider, layoutProvider, personalizationProvider, injectionProvider, analyticsProvider, deepLinkFactoryProvider, imageLoaderProvider, trackerProvider, configurationProvider, mediaProvider, viewDependenciesProvider);
  }

  public static PrinoTiaDependencies providePrinoTiaDependencies(
      HomePrinoTiaDependenciesModule module, Application context, androidx.appcompat.app.AppCompatActivity activity,
      PrinoTiaFragment feedFragment, TelemetryComponent navigation,
      ServiceSubcomponent appDependencies, NavigationSubcomponent layout,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent injection,
      AnalyticsTracker analytics, DeepLinkFactory deepLinkFactory,
      ExternalNavigator imageLoader, DeepLinkUriFactory2 tracker,
      PrinoTiaConfiguration configuration, kotlin.jvm.functions.Function0<kotlin.Unit> media,
      PrinoTiaViewDependencies viewDependencies) {
    // Passes the fifteen values to the module unchanged and in order. checkNotNullFromProvides
    // turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(context, activity, feedFragment, navigation, appDependencies, layout, personalization, injection, analytics, deepLinkFactory, imageLoader, tracker, configuration, media, viewDependencies));
  }
}
