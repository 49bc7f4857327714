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
import navigation.ExternalNavigator;
import ws.b_2;

/**
 * Supplies PrinoTiaDependencies for the magazine feed by resolving fourteen providers and
 * passing their values to the module. The factory keeps no result of its own, so every get() goes
 * through the module again.
 */
public final class MagazinePrinoTiaDependenciesFactory implements d_2<PrinoTiaDependencies> {
  private final MagazinePrinoTiaDependenciesModule module;

  /**
   * What each provider field supplies is set by its type, not its name. For example, settings
   * carries the TelemetryComponent provider.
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

  private final b_2<ExternalNavigator> preferences;

  private final b_2<DeepLinkUriFactory2> tracker;

  private final b_2<PrinoTiaConfiguration> configuration;

  private final b_2<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Parameters are stored one-for-one. create and provideInstance use the same order, so a new
   * dependency must go at the same position in all three and in the module call.
   */
  public MagazinePrinoTiaDependenciesFactory(MagazinePrinoTiaDependenciesModule module,
      b_2<Application> application, b_2<androidx.appcompat.app.d_2> activity,
      b_2<PrinoTiaFragment> prinoTia, b_2<TelemetryComponent> settings,
      b_2<ServiceSubcomponent> navigator, b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<ExternalNavigator> preferences,
      b_2<DeepLinkUriFactory2> tracker, b_2<PrinoTiaConfiguration> configuration,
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
    this.preferences = preferences;
    this.tracker = tracker;
    this.configuration = configuration;
    this.viewDependencies = viewDependencies;
  }

  public static MagazinePrinoTiaDependenciesFactory create(
      MagazinePrinoTiaDependenciesModule module, b_2<Application> application,
      b_2<androidx.appcompat.app.d_2> activity, b_2<PrinoTiaFragment> prinoTia,
      b_2<TelemetryComponent> settings, b_2<ServiceSubcomponent> navigator,
      b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<ExternalNavigator> preferences,
      b_2<DeepLinkUriFactory2> tracker, b_2<PrinoTiaConfiguration> configuration,
      b_2<PrinoTiaViewDependencies> viewDependencies) {
    return new MagazinePrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, preferences, tracker, configuration, viewDependencies);
  }

  /**
   * Takes already-resolved values, so a caller holding instances can build the dependencies
   * without providers. The argument order follows provideDependencies in the magazine module,
   * which differs from the browse-landing and details modules.
   */
  public static PrinoTiaDependencies provideInstance(
      MagazinePrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.d_2 activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, FragmentNavigatorSubcomponent userProfile,
      AnalyticsTracker session, DeepLinkFactory deepLinkFactory, ExternalNavigator preferences,
      DeepLinkUriFactory2 tracker, PrinoTiaConfiguration configuration,
      PrinoTiaViewDependencies viewDependencies) {
    return f_2.e(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, userProfile, session, deepLinkFactory, preferences, tracker, configuration, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Java evaluates these get() calls left to right, so every provider is resolved, in this
    // order, before the module runs. An exception from any of them ends construction there.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), userProfile.get(), session.get(), deepLinkFactory.get(), preferences.get(), tracker.get(), configuration.get(), viewDependencies.get());
  }
}
