/*
 * Turns fifteen injected providers into one PrinoTiaDependencies through the module's
 * provideDependencies. get() resolves every provider and passes the values to the static
 * provideInstance, which calls the module and rejects a null result with checkNotNullFromProvides.
 * The constructor and create only store the providers, so nothing is resolved until get() runs.
 * The factory keeps no result, so whether callers share one instance is decided by the module or
 * by whatever wraps this factory.
 */
package com.evtetec.torsarex.prinotia.injection;

import android.app.Application;
import analytics.AnalyticsTracker;
import app.navigation2.DeepLinkUriFactory2;
import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import com.evtetec.courier.SendingCourier;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetryComponent;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.ExternalNavigator;
import javax.inject.Provider;

/**
 * Supplies PrinoTiaDependencies for magazine details. Compared with the magazine factory it
 * also takes a SendingCourier, giving fifteen providers in total.
 */
public final class AlmeTroPrinoTiaDependenciesFactory implements Factory<PrinoTiaDependencies> {
  /**
   * The module's provideDependencies builds the result; this factory only gathers its arguments.
   */
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final Provider<Application> application;

  private final Provider<androidx.appcompat.app.AppCompatActivity> activity;

  private final Provider<PrinoTiaFragment> prinoTia;

  private final Provider<TelemetryComponent> settings;

  private final Provider<ServiceSubcomponent> navigator;

  private final Provider<NavigationSubcomponent> analytics;

  private final Provider<PersonalizationComponent> personalization;

  private final Provider<AnalyticsTracker> session;

  private final Provider<DeepLinkFactory> deepLinkFactory;

  private final Provider<ExternalNavigator> preferences;

  private final Provider<DeepLinkUriFactory2> tracker;

  private final Provider<PrinoTiaConfiguration> configuration;

  private final Provider<FragmentNavigatorSubcomponent> userProfile;

  private final Provider<SendingCourier> courier;

  /**
   * View dependencies come in already built through this provider and are passed unchanged as the
   * last argument.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Stores the providers without calling any of them, so building the factory does not request the
   * activity, fragment or any other dependency.
   */
  public AlmeTroPrinoTiaDependenciesFactory(
      AlmeTroPrinoTiaDependenciesModule module, Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity, Provider<PrinoTiaFragment> prinoTia,
      Provider<TelemetryComponent> settings, Provider<ServiceSubcomponent> navigator,
      Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<ExternalNavigator> preferences,
      Provider<DeepLinkUriFactory2> tracker, Provider<PrinoTiaConfiguration> configuration,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<SendingCourier> courier,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.prinoTia = prinoTia;
    this.settings = settings;
    this.navigator = navigator;
    this.analytics = analytics;
    this.personalization = personalization;
    this.session = session;
    this.deepLinkFactory = deepLinkFactory;
    this.preferences = preferences;
    this.tracker = tracker;
    this.configuration = configuration;
    this.userProfile = userProfile;
    this.courier = courier;
    this.viewDependencies = viewDependencies;
  }

  /**
   * Static equivalent of the constructor; it does nothing beyond the new call.
   */
  public static AlmeTroPrinoTiaDependenciesFactory create(
      AlmeTroPrinoTiaDependenciesModule module, Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity, Provider<PrinoTiaFragment> prinoTia,
      Provider<TelemetryComponent> settings, Provider<ServiceSubcomponent> navigator,
      Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<ExternalNavigator> preferences,
      Provider<DeepLinkUriFactory2> tracker, Provider<PrinoTiaConfiguration> configuration,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<SendingCourier> courier,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    return new AlmeTroPrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, session, deepLinkFactory, preferences, tracker, configuration, userProfile, courier, viewDependencies);
  }

  /**
   * Entry point for callers that already hold resolved values. Arguments go to provideDependencies
   * in the order declared here, with courier between userProfile and viewDependencies. A new
   * parameter must therefore go in at the matching position both here and in get().
   */
  public static PrinoTiaDependencies provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.AppCompatActivity activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, AnalyticsTracker session,
      DeepLinkFactory deepLinkFactory, ExternalNavigator preferences,
      DeepLinkUriFactory2 tracker, PrinoTiaConfiguration configuration,
      FragmentNavigatorSubcomponent userProfile, SendingCourier courier,
      PrinoTiaViewDependencies viewDependencies) {
    // checkNotNullFromProvides throws a NullPointerException if provideDependencies returns null,
    // so get() either returns a non-null value or throws.
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, session, deepLinkFactory, preferences, tracker, configuration, userProfile, courier, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order
    // from application to viewDependencies. If one throws, for example configuration.get(), the
    // later ones (userProfile, courier, viewDependencies) are never called and the module is not
    // reached. Every call resolves all fifteen again.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), session.get(), deepLinkFactory.get(), preferences.get(), tracker.get(), configuration.get(), userProfile.get(), courier.get(), viewDependencies.get());
  }
}
