/*
 * Builds a PrinoTiaDependencies from the BrowseLandingPrinoTiaDependenciesModule. The constructor
 * or create stores the providers, and get() resolves each one and hands the values to the static
 * provideInstance. That method forwards them to provideDependencies and rejects a null result.
 * Nothing is resolved before get() and nothing is kept after it, so sharing of the result depends
 * on the module or on how this factory is wrapped.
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
import javax.inject.Provider;

/**
 * Supplies PrinoTiaDependencies for the browse-landing feed. It takes thirteen providers.
 * Unlike the magazine factories it has no ExternalNavigator, so its module method takes one
 * argument fewer.
 */
public final class BrowseLandingPrinoTiaDependenciesFactory implements Factory<PrinoTiaDependencies> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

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

  private final Provider<DeepLinkUriFactory2> tracker;

  private final Provider<PrinoTiaConfiguration> configuration;

  /**
   * Supplies view dependencies built elsewhere; they are requested only when get() runs.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Only assigns fields. None of the providers is called here, so constructing the factory
   * requests no activity, fragment or other object.
   */
  public BrowseLandingPrinoTiaDependenciesFactory(
      BrowseLandingPrinoTiaDependenciesModule module, Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity, Provider<PrinoTiaFragment> prinoTia,
      Provider<TelemetryComponent> settings, Provider<ServiceSubcomponent> navigator,
      Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<DeepLinkUriFactory2> tracker,
      Provider<PrinoTiaConfiguration> configuration,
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
    this.tracker = tracker;
    this.configuration = configuration;
    this.viewDependencies = viewDependencies;
  }

  /**
   * Same as calling the constructor directly.
   */
  public static BrowseLandingPrinoTiaDependenciesFactory create(
      BrowseLandingPrinoTiaDependenciesModule module, Provider<Application> application,
      Provider<androidx.appcompat.app.AppCompatActivity> activity, Provider<PrinoTiaFragment> prinoTia,
      Provider<TelemetryComponent> settings, Provider<ServiceSubcomponent> navigator,
      Provider<NavigationSubcomponent> analytics,
      Provider<PersonalizationComponent> personalization,
      Provider<FragmentNavigatorSubcomponent> userProfile, Provider<AnalyticsTracker> session,
      Provider<DeepLinkFactory> deepLinkFactory, Provider<DeepLinkUriFactory2> tracker,
      Provider<PrinoTiaConfiguration> configuration,
      Provider<PrinoTiaViewDependencies> viewDependencies) {
    return new BrowseLandingPrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, tracker, configuration, viewDependencies);
  }

  /**
   * For callers holding resolved values. Here userProfile comes right after personalization,
   * earlier than in the AlmeTro factory, so argument positions cannot be copied between these
   * factories. Any new parameter must be placed at the same position here, in get() and in
   * provideDependencies.
   */
  public static PrinoTiaDependencies provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.AppCompatActivity activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent userProfile,
      AnalyticsTracker session, DeepLinkFactory deepLinkFactory, DeepLinkUriFactory2 tracker,
      PrinoTiaConfiguration configuration, PrinoTiaViewDependencies viewDependencies) {
    // checkNotNullFromProvides raises a NullPointerException when provideDependencies returns
    // null, so get() either returns a non-null value or throws.
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, tracker, configuration, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Arguments are evaluated left to right, so the providers run in the order written. If
    // tracker.get() throws, configuration and viewDependencies are never resolved and the module
    // is not called. Each call resolves all thirteen anew, so a provider that creates fresh values
    // yields new objects every time.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), userProfile.get(), session.get(), deepLinkFactory.get(), tracker.get(), configuration.get(), viewDependencies.get());
  }
}
