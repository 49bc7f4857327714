/*
 * Builds HomeDependencies from eight inputs, each fetched from its own provider, by passing them
 * with the module to provideDependencies. get() hands off to the static provideHomeInjector, which
 * can also be called directly with values already in hand. Several field names describe something
 * other than their type; for example, navigationProvider yields a TelemetrySubcomponent and
 * homeRepositoryProvider yields a NavigationSubcomponent. Match providers by type, not by name,
 * when rewiring.
 */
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeInjectorFactory implements Factory<HomeDependencies> {
  private final HomeDependencyModule module;

  /**
   * Supplies StringResources despite its repository name; it is the first value passed on to
   * provideDependencies.
   */
  private final Provider<StringResources> repositoryProvider;

  private final Provider<TelemetrySubcomponent> navigationProvider;

  private final Provider<NavigationSubcomponent> homeRepositoryProvider;

  private final Provider<ServiceSubcomponent> appDependenciesProvider;

  private final Provider<LegacyHelper> legacyHelperProvider;

  private final Provider<NavigatorSubcomponent> configurationProvider;

  /**
   * Supplies the HomeConfiguration, the same type HomeViewFactory builds from
   * HomeDependencyModule.
   */
  private final Provider<HomeConfiguration> viewProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The constructor only stores the module and providers; no provider is queried until get() runs.
   */
  public HomeInjectorFactory(HomeDependencyModule module,
      Provider<StringResources> repositoryProvider,
      Provider<TelemetrySubcomponent> navigationProvider,
      Provider<NavigationSubcomponent> homeRepositoryProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<LegacyHelper> legacyHelperProvider,
      Provider<NavigatorSubcomponent> configurationProvider,
      Provider<HomeConfiguration> viewProvider,
      Provider<SharedPreferences> preferencesProvider) {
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
      Provider<StringResources> repositoryProvider,
      Provider<TelemetrySubcomponent> navigationProvider,
      Provider<NavigationSubcomponent> homeRepositoryProvider,
      Provider<ServiceSubcomponent> appDependenciesProvider,
      Provider<LegacyHelper> legacyHelperProvider,
      Provider<NavigatorSubcomponent> configurationProvider,
      Provider<HomeConfiguration> viewProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeInjectorFactory(module, repositoryProvider, navigationProvider, homeRepositoryProvider, appDependenciesProvider, legacyHelperProvider, configurationProvider, viewProvider, preferencesProvider);
  }

  public static HomeDependencies provideHomeInjector(HomeDependencyModule module,
      StringResources repository, TelemetrySubcomponent navigation,
      NavigationSubcomponent homeRepository, ServiceSubcomponent appDependencies,
      LegacyHelper legacyHelper, NavigatorSubcomponent configuration, HomeConfiguration view,
      SharedPreferences preferences) {
    // The module receives the values exactly as the providers returned them. Only the
    // HomeDependencies it builds is null-checked, and a null there throws a NullPointerException
    // from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideDependencies(repository, navigation, homeRepository, appDependencies, legacyHelper, configuration, view, preferences));
  }

  @Override
  public HomeDependencies get() {
    // Each call fetches all eight values afresh, left to right from repositoryProvider to
    // preferencesProvider. Any provider that creates new objects therefore yields new ones for
    // every HomeDependencies built.
    return provideHomeInjector(module, repositoryProvider.get(), navigationProvider.get(), homeRepositoryProvider.get(), appDependenciesProvider.get(), legacyHelperProvider.get(), configurationProvider.get(), viewProvider.get(), preferencesProvider.get());
  }
}
