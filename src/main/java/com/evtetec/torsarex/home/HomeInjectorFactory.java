package com.evtetec.torsarex.home;

import android.content.SharedPreferences;

import app.android.StringResources;
import com.evtetec.activity.home.injection.HomeDependencies;
import com.evtetec.activity.home.view.HomeConfiguration;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.NavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.torsarex.legacy.LegacyHelper;

import gs.d_2;
import gs.f_2;
import ws.b_2;

/**
 * Supplies HomeDependencies from eight inputs. Several field names differ from their types, so
 * match by type: repositoryProvider gives StringResources, navigationProvider gives
 * TelemetrySubcomponent, homeRepositoryProvider gives NavigationSubcomponent,
 * configurationProvider gives NavigatorSubcomponent, and viewProvider gives HomeConfiguration.
 */
public final class HomeInjectorFactory implements d_2<HomeDependencies> {
  private final HomeDependencyModule module;

  private final b_2<StringResources> repositoryProvider;

  private final b_2<TelemetrySubcomponent> navigationProvider;

  private final b_2<NavigationSubcomponent> homeRepositoryProvider;

  private final b_2<ServiceSubcomponent> appDependenciesProvider;

  private final b_2<LegacyHelper> legacyHelperProvider;

  private final b_2<NavigatorSubcomponent> configurationProvider;

  private final b_2<HomeConfiguration> viewProvider;

  private final b_2<SharedPreferences> preferencesProvider;

  public HomeInjectorFactory(HomeDependencyModule module,
      b_2<StringResources> repositoryProvider,
      b_2<TelemetrySubcomponent> navigationProvider,
      b_2<NavigationSubcomponent> homeRepositoryProvider,
      b_2<ServiceSubcomponent> appDependenciesProvider,
      b_2<LegacyHelper> legacyHelperProvider,
      b_2<NavigatorSubcomponent> configurationProvider,
      b_2<HomeConfiguration> viewProvider,
      b_2<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.navigationProvider = navigationProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appDependenciesProvider = appDependenciesProvider;
    this.legacyHelperProvider = legacyHelperProvider;
    this.configurationProvider = configurationProvider;
    this.viewProvider = viewProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static HomeInjectorFactory create(HomeDependencyModule module,
      b_2<StringResources> repositoryProvider,
      b_2<TelemetrySubcomponent> navigationProvider,
      b_2<NavigationSubcomponent> homeRepositoryProvider,
      b_2<ServiceSubcomponent> appDependenciesProvider,
      b_2<LegacyHelper> legacyHelperProvider,
      b_2<NavigatorSubcomponent> configurationProvider,
      b_2<HomeConfiguration> viewProvider,
      b_2<SharedPreferences> preferencesProvider) {
    return new HomeInjectorFactory(module, repositoryProvider, navigationProvider, homeRepositoryProvider, appDependenciesProvider, legacyHelperProvider, configurationProvider, viewProvider, preferencesProvider);
  }

  /**
   * The first parameter is the module instance. The other eight are handed to provideDependencies
   * by position, so their order must match that method.
   */
  public static HomeDependencies provideHomeInjector(HomeDependencyModule module,
      StringResources repository, TelemetrySubcomponent navigation,
      NavigationSubcomponent homeRepository, ServiceSubcomponent appDependencies,
      LegacyHelper legacyHelper, NavigatorSubcomponent configuration, HomeConfiguration view,
      SharedPreferences preferences) {
    return f_2.e(module.provideDependencies(repository, navigation, homeRepository, appDependencies, legacyHelper, configuration, view, preferences));
  }

  @Override
  public HomeDependencies get() {
    // Every get() resolves all eight providers left to right, SharedPreferences included, before
    // the module is called.
    return provideHomeInjector(module, repositoryProvider.get(), navigationProvider.get(), homeRepositoryProvider.get(), appDependenciesProvider.get(), legacyHelperProvider.get(), configurationProvider.get(), viewProvider.get(), preferencesProvider.get());
  }
}
