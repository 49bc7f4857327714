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
import gs.d_2;
import gs.f_2;
import navigation.ExternalNavigator;
import ws.b_2;

/**
 * Supplies PrinoTiaDependencies for magazine details. Compared with the magazine factory it
 * also takes a SendingCourier, giving fifteen providers in total.
 */
public final class AlmeTroPrinoTiaDependenciesFactory implements d_2<PrinoTiaDependencies> {
  private final AlmeTroPrinoTiaDependenciesModule module;

  private final b_2<Application> application;

  private final b_2<androidx.appcompat.app.d_2> activity;

  private final b_2<PrinoTiaFragment> prinoTia;

  private final b_2<TelemetryComponent> settings;

  private final b_2<ServiceSubcomponent> navigator;

  private final b_2<NavigationSubcomponent> analytics;

  private final b_2<PersonalizationComponent> personalization;

  private final b_2<AnalyticsTracker> session;

  private final b_2<DeepLinkFactory> deepLinkFactory;

  private final b_2<ExternalNavigator> preferences;

  private final b_2<DeepLinkUriFactory2> tracker;

  private final b_2<PrinoTiaConfiguration> configuration;

  /**
   * userProfile and courier come after configuration in this class, not after personalization as
   * in the magazine factory. Copying an argument list from there would put them in the wrong
   * place.
   */
  private final b_2<FragmentNavigatorSubcomponent> userProfile;

  private final b_2<SendingCourier> courier;

  private final b_2<PrinoTiaViewDependencies> viewDependencies;

  /**
   * Parameters map to fields one-for-one. create, provideInstance and get() repeat this exact
   * order.
   */
  public AlmeTroPrinoTiaDependenciesFactory(
      AlmeTroPrinoTiaDependenciesModule module, b_2<Application> application,
      b_2<androidx.appcompat.app.d_2> activity, b_2<PrinoTiaFragment> prinoTia,
      b_2<TelemetryComponent> settings, b_2<ServiceSubcomponent> navigator,
      b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<ExternalNavigator> preferences,
      b_2<DeepLinkUriFactory2> tracker, b_2<PrinoTiaConfiguration> configuration,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<SendingCourier> courier,
      b_2<PrinoTiaViewDependencies> viewDependencies) {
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

  public static AlmeTroPrinoTiaDependenciesFactory create(
      AlmeTroPrinoTiaDependenciesModule module, b_2<Application> application,
      b_2<androidx.appcompat.app.d_2> activity, b_2<PrinoTiaFragment> prinoTia,
      b_2<TelemetryComponent> settings, b_2<ServiceSubcomponent> navigator,
      b_2<NavigationSubcomponent> analytics,
      b_2<PersonalizationComponent> personalization, b_2<AnalyticsTracker> session,
      b_2<DeepLinkFactory> deepLinkFactory, b_2<ExternalNavigator> preferences,
      b_2<DeepLinkUriFactory2> tracker, b_2<PrinoTiaConfiguration> configuration,
      b_2<FragmentNavigatorSubcomponent> userProfile, b_2<SendingCourier> courier,
      b_2<PrinoTiaViewDependencies> viewDependencies) {
    return new AlmeTroPrinoTiaDependenciesFactory(module, application, activity, prinoTia, settings, navigator, analytics, personalization, session, deepLinkFactory, preferences, tracker, configuration, userProfile, courier, viewDependencies);
  }

  /**
   * Arguments go to provideDependencies by position, in the details module's order: session
   * directly after personalization, then userProfile and courier before viewDependencies.
   */
  public static PrinoTiaDependencies provideInstance(
      AlmeTroPrinoTiaDependenciesModule module, Application application,
      androidx.appcompat.app.d_2 activity, PrinoTiaFragment prinoTia, TelemetryComponent settings,
      ServiceSubcomponent navigator, NavigationSubcomponent analytics,
      PersonalizationComponent personalization, AnalyticsTracker session,
      DeepLinkFactory deepLinkFactory, ExternalNavigator preferences,
      DeepLinkUriFactory2 tracker, PrinoTiaConfiguration configuration,
      FragmentNavigatorSubcomponent userProfile, SendingCourier courier,
      PrinoTiaViewDependencies viewDependencies) {
    return f_2.e(module.provideDependencies(application, activity, prinoTia, settings, navigator, analytics, personalization, session, deepLinkFactory, preferences, tracker, configuration, userProfile, courier, viewDependencies));
  }

  @Override
  public PrinoTiaDependencies get() {
    // Providers are resolved left to right, all before the module runs. A failure in any of them
    // ends the call without reaching provideDependencies.
    return provideInstance(module, application.get(), activity.get(), prinoTia.get(), settings.get(), navigator.get(), analytics.get(), personalization.get(), session.get(), deepLinkFactory.get(), preferences.get(), tracker.get(), configuration.get(), userProfile.get(), courier.get(), viewDependencies.get());
  }
}
