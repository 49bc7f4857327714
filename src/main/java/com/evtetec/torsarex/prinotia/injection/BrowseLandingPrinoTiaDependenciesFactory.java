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
import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies PrinoTiaDependencies for the browse-landing feed. It takes thirteen providers.
 * Unlike the magazine factories it has no ExternalNavigator, so its module method takes one
 * argument fewer.
 */
public final class BrowseLandingPrinoTiaDependenciesFactory implements d_2<PrinoTiaDependencies> {
  private final BrowseLandingPrinoTiaDependenciesModule module;

  /**
   * What each field supplies comes from its type, not its name. navigator, for example, carries
   * the ServiceSubcomponent provider.
   */
  private final b_2<Application> application;

  private final b_2<androidx.appcompat.app.d_2> activity;

  private final b_2<PrinoTiaFragment> prinoTia;

  private final b_2<TelemetryComponent> settings;

  private final b_2<ServiceSubcomponent> navigator;

  private final b_2<NavigationSubcomponent> analytics;

  private final b_2<PersonalizationComponent> personalization;

  private final b_2<FragmentNavigatorSubcomponent> userProfile;

  private final b_2<AnalyticsTracker> session;

  private final b_2<DeepLinkFactory> deepLinkFactory;

  private final b_2<DeepLinkUriFactory2> tracker;

  private final b_2<PrinoTiaConfiguration> configuration;

  private final b_2<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Fields are assigned in parameter order. create, provideInstance and get() all keep this order,
   * so any change to the list must be made in each of them.
   */
  public BrowseLandingPrinoTiaDependenciesFactory(
      BrowseLandingPrinoTiaDependenciesModule module, b_2<Application> application,
      b_2<androidx.appcompat.app.d_2> activity, b_2<PrinoTiaFragment> prinoTia,
      b_2<TelemetryComponent> settings, b_2<ServiceSubcomponent> navigator,
      b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<DeepLinkUriFactory2> tracker,
      b_2<PrinoTiaConfiguration> configuration,
      b_2<PrinoTiaViewDependencies> viewDependencies) {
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

  public static BrowseLandingPrinoTiaDependenciesFactory create(
      BrowseLandingPrinoTiaDependenciesModule module, b_2<Application> application,
      b_2<androidx.appcompat.app.d_2> activity, b_2<PrinoTiaFragment> prinoTia,
      b_2<TelemetryComponent> settings, b_2<ServiceSubcomponent> navigator,
      b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<DeepLinkUriFactory2> tracker,
      b_2<PrinoTiaConfiguration> configuration,
      b_2<PrinoTiaViewDependencies> viewDependencies) {
    return new BrowseLandingPrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, tracker, configuration, viewDependencies);
  }

  /**
   * Lets callers supply resolved values directly. Arguments go to provideDependencies by position.
   * tracker follows deepLinkFactory directly here because there is no ExternalNavigator slot.
   */
  public static PrinoTiaDependencies provideInstance(
      BrowseLandingPrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.d_2 activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent userProfile,
      AnalyticsTracker session, DeepLinkFactory deepLinkFactory, DeepLinkUriFactory2 tracker,
      PrinoTiaConfiguration configuration, PrinoTiaViewDependencies viewDependencies) {
    return f_2.e(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, tracker, configuration, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Each provider is resolved once per call, left to right, before the module is invoked.
    // Nothing is held between calls.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), userProfile.get(), session.get(), deepLinkFactory.get(), tracker.get(), configuration.get(), viewDependencies.get());
  }
}
