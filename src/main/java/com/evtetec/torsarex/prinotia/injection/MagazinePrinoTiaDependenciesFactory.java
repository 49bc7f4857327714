/*
 * Joins the magazine feed's collaborators into one PrinoTiaDependencies. Construction stores the
 * providers, and get() resolves them in declaration order and hands them to the static
 * provideInstance. That method forwards them to provideDependencies and checks the result for
 * null. The argument list matches the browse-landing factory's, plus an ExternalNavigator in
 * preferences inserted after deepLinkFactory.
 */
package com.evtetec.torsarex.prinotia.injection;

import android.app.Application;
import analytics.AnalyticsTracker;
import app.navigation2.DeepLinkUriFactory2;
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
import navigation.ExternalNavigator;
import javax.inject.Provider;

/**
 * Supplies PrinoTiaDependencies for the magazine feed by resolving fourteen providers and
 * passing their values to the module. The factory keeps no result of its own, so every get() goes
 * through the module again.
 */
public final class MagazinePrinoTiaDependenciesFactory implements Factory<PrinoTiaDependencies> {
  /**
   * The module's provideDependencies builds the result; this class only gathers the arguments and
   * checks the result.
   */
  private final MagazinePrinoTiaDependenciesModule module;

  /**
   * Each provider field is read only inside get().
   */
  private final Provider<Application> application;

  private final Provider<androidx.appcompat.app.AppCompatActivity> activity;

  private final Provider<PrinoTiaFragment> prinoTia;

  private final Provider<TelemetryComponent> settings;

  private final Provider<ServiceSubcomponent> navigator;

  private final Provider<NavigationSubcomponent> analytics;

  private final Provider<PersonalizationComponent> personalization;

  private final Provider<FragmentNavigatorSubcomponent> userProfile;

  private final Provider<AnalyticsTracker> session;

  private final Provider<DeepLinkFactory> deepLinkFactory;

  /**
   * The ExternalNavigator provider is the one input this factory has that the browse-landing
   * factory lacks.
   */
  private final Provider<ExternalNavigator> preferences;

  private final Provider<DeepLinkUriFactory2> tracker;

  private final Provider<PrinoTiaConfiguration> configuration;

  /**
   * View dependencies arrive already built through this provider and are passed unchanged as the
   * last argument.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Only assigns fields. No provider is called, so the activity, fragment and other inputs are not
   * requested until get().
   */
  public MagazinePrinoTiaDependenciesFactory(MagazinePrinoTiaDependenciesModule module,
      Provider<Application> application, Provider<androidx.appcompat.app.AppCompatActivity> activity,
      Provider<PrinoTiaFragment> prinoTia, Provider<TelemetryComponent> settings,
      Provider<ServiceSubcomponent> navigator, Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<ExternalNavigator> preferences,
      Provider<DeepLinkUriFactory2> tracker, Provider<PrinoTiaConfiguration> configuration,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.prinoTia = prinoTia;
    this.settings = settings;
    this.navigator = navigator;
    this.analytics = analytics;
    this.personalization = personalization;
    this.userProfile = userProfile;
    this.session = session;
    this.deepLinkFactory = deepLinkFactory;
    this.preferences = preferences;
    this.tracker = tracker;
    this.configuration = configuration;
    this.viewDependencies = viewDependencies;
  }

  /**
   * Equivalent to the constructor; it only calls new.
   */
  public static MagazinePrinoTiaDependenciesFactory create(
      MagazinePrinoTiaDependenciesModule module, Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity, Provider<PrinoTiaFragment> prinoTia,
      Provider<TelemetryComponent> settings, Provider<ServiceSubcomponent> navigator,
      Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<ExternalNavigator> preferences,
      Provider<DeepLinkUriFactory2> tracker, Provider<PrinoTiaConfiguration> configuration,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    return new MagazinePrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, preferences, tracker, configuration, viewDependencies);
  }

  /**
   * For callers that already hold resolved values. The fourteen arguments are forwarded in exactly
   * this order, so adding or moving a parameter means changing the same position here, in get()
   * and in the module method.
   */
  public static PrinoTiaDependencies provideInstance(
      MagazinePrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.AppCompatActivity activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent userProfile,
      AnalyticsTracker session, DeepLinkFactory deepLinkFactory, ExternalNavigator preferences,
      DeepLinkUriFactory2 tracker, PrinoTiaConfiguration configuration,
      PrinoTiaViewDependencies viewDependencies) {
    // checkNotNullFromProvides throws a NullPointerException if provideDependencies returns null,
    // so get() returns non-null or fails.
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, preferences, tracker, configuration, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Java evaluates these calls left to right, so application is resolved first and
    // viewDependencies last. If, for example, session.get() throws, deepLinkFactory through
    // viewDependencies are never resolved and the module is not called. All fourteen are resolved
    // again on every call, so a provider that creates fresh values yields new objects each time.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), userProfile.get(), session.get(), deepLinkFactory.get(), preferences.get(), tracker.get(), configuration.get(), viewDependencies.get());
  }
}
