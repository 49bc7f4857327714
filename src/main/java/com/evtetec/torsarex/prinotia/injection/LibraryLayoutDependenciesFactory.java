/*
 * Gathers the application, activity and fragment objects, along with telemetry, service,
 * navigation, personalization and analytics pieces, deep link factories, the layout section
 * repository and a PageSource. It hands all of them to
 * LibraryLayoutPrinoTiaDependenciesModule.provideDependencies. The constructor and create only
 * record providers. Resolution happens in get(), which queries each provider once, left to right,
 * and forwards the values to the static providePrinoTiaDependencies. That static method holds the
 * only module call and the null check. No PrinoTiaDependencies is cached, so every get() resolves
 * all inputs again.
 */
package com.evtetec.torsarex.prinotia.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import com.evtetec.prinotia.PrinoTiaDependencies;
import com.evtetec.prinotia.PrinoTiaFragment;
import com.evtetec.prinotia.PrinoTiaViewDependencies;
import com.evtetec.prinotia.view.PrinoTiaConfiguration;
import com.evtetec.libdeeplink.execution.DeepLinkFactory;
import com.evtetec.torsarex.application.injection.FragmentNavigatorSubcomponent;
import com.evtetec.torsarex.application.injection.NavigationSubcomponent;
import com.evtetec.torsarex.application.injection.ServiceSubcomponent;
import com.evtetec.torsarex.application.injection.TelemetrySubcomponent;
import com.evtetec.torsarex.prinotia.repository.LibraryLayoutSectionRepository;
import com.evtetec.torsarex.personalization.PersonalizationComponent;
import app.navigation2.DeepLinkUriFactory2;
import analytics.AnalyticsTracker;
import browse.loader.PageSource;
import navigation.ExternalNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Assembles the full library-layout PrinoTiaDependencies from sixteen bindings. Among them
 * are ExternalNavigator, PrinoTiaConfiguration and PrinoTiaViewDependencies, the same
 * types the deep link, configuration and view dependencies factories in this package produce.
 */
public final class LibraryLayoutDependenciesFactory implements Factory<PrinoTiaDependencies> {
  /**
   * This module class is also called by LibraryLayoutConfigurationFactory,
   * LibraryLayoutComponentCatalogFactory, LibraryLayoutKeyFactory and
   * LibraryLayoutViewDependenciesFactory; this instance receives the provideDependencies call.
   */
  private final LibraryLayoutPrinoTiaDependenciesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PrinoTiaFragment> fragmentProvider;

  /**
   * Supplies the TelemetrySubcomponent, a different type from the SendingCourier that
   * AlmeTroTelemetryFactory produces.
   */
  private final Provider<TelemetrySubcomponent> telemetryProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<NavigationSubcomponent> navigationProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  /**
   * Supplies the FragmentNavigatorSubcomponent; LibraryLayoutDeepLinkHandlerFactory also consumes
   * this type when building an ExternalNavigator.
   */
  private final Provider<FragmentNavigatorSubcomponent> fragmentNavigatorProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the DeepLinkFactory, a type that LibraryLayoutDeepLinkHandlerFactory also takes as
   * input.
   */
  private final Provider<DeepLinkFactory> deepLinkProvider;

  private final Provider<ExternalNavigator> externalNavigatorProvider;

  /**
   * Supplies a DeepLinkUriFactory2, passed to the module separately from the DeepLinkFactory.
   */
  private final Provider<DeepLinkUriFactory2> deepLinkUriFactoryProvider;

  private final Provider<PrinoTiaConfiguration> configProvider;

  /**
   * Supplies PrinoTiaViewDependencies; LibraryLayoutViewDependenciesFactory and
   * AlmeTroPrinoTiaViewDependenciesFactory both produce this type, from different modules.
   */
  private final Provider<PrinoTiaViewDependencies> viewDependenciesProvider;

  /**
   * Supplies the LibraryLayoutSectionRepository, which is passed second to last in the module
   * call.
   */
  private final Provider<LibraryLayoutSectionRepository> repositoryProvider;

  /**
   * Supplies the PageSource, the last argument the module receives.
   */
  private final Provider<PageSource> pageSourceProvider;

  /**
   * Only assigns fields; no provider is queried, so construction succeeds even if a binding would
   * later fail to resolve.
   */
  public LibraryLayoutDependenciesFactory(LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<PrinoTiaFragment> fragmentProvider,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<FragmentNavigatorSubcomponent> fragmentNavigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<DeepLinkFactory> deepLinkProvider,
      Provider<ExternalNavigator> externalNavigatorProvider,
      Provider<DeepLinkUriFactory2> deepLinkUriFactoryProvider,
      Provider<PrinoTiaConfiguration> configProvider,
      Provider<PrinoTiaViewDependencies> viewDependenciesProvider,
      Provider<LibraryLayoutSectionRepository> repositoryProvider,
      Provider<PageSource> pageSourceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.telemetryProvider = telemetryProvider;
    this.serviceProvider = serviceProvider;
    this.navigationProvider = navigationProvider;
    this.personalizationProvider = personalizationProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.externalNavigatorProvider = externalNavigatorProvider;
    this.deepLinkUriFactoryProvider = deepLinkUriFactoryProvider;
    this.configProvider = configProvider;
    this.viewDependenciesProvider = viewDependenciesProvider;
    this.repositoryProvider = repositoryProvider;
    this.pageSourceProvider = pageSourceProvider;
  }

  /**
   * Forwards all arguments positionally to the constructor; the adjacent Provider parameters carry
   * different type arguments, so a reordering is caught at compile time instead of silently
   * swapping values.
   */
  public static LibraryLayoutDependenciesFactory create(
      LibraryLayoutPrinoTiaDependenciesModule module,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<PrinoTiaFragment> fragmentProvider,
      Provider<TelemetrySubcomponent> telemetryProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<NavigationSubcomponent> navigationProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<FragmentNavigatorSubcomponent> fragmentNavigatorProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<DeepLinkFactory> deepLinkProvider,
      Provider<ExternalNavigator> externalNavigatorProvider,
      Provider<DeepLinkUriFactory2> deepLinkUriFactoryProvider,
      Provider<PrinoTiaConfiguration> configProvider,
      Provider<PrinoTiaViewDependencies> viewDependenciesProvider,
      Provider<LibraryLayoutSectionRepository> repositoryProvider,
      Provider<PageSource> pageSourceProvider) {
    return new LibraryLayoutDependenciesFactory(module, applicationProvider, activityProvider, fragmentProvider, telemetryProvider, serviceProvider, navigationProvider, personalizationProvider, fragmentNavigatorProvider, analyticsProvider, deepLinkProvider, externalNavigatorProvider, deepLinkUriFactoryProvider, configProvider, viewDependenciesProvider, repositoryProvider, pageSourceProvider);
  }

  /**
   * Takes already-resolved values in the same order as provideDependencies, so code that holds
   * them can build the dependencies without a factory instance.
   */
  public static PrinoTiaDependencies providePrinoTiaDependencies(
      LibraryLayoutPrinoTiaDependenciesModule instance, Application application,
      AppCompatActivity activity, PrinoTiaFragment fragment,
      TelemetrySubcomponent telemetry, ServiceSubcomponent service,
      NavigationSubcomponent navigation, PersonalizationComponent personalization,
      FragmentNavigatorSubcomponent fragmentNavigator, AnalyticsTracker analytics,
      DeepLinkFactory deepLink, ExternalNavigator externalNavigator,
      DeepLinkUriFactory2 deepLinkUriFactory, PrinoTiaConfiguration config,
      PrinoTiaViewDependencies viewDependencies, LibraryLayoutSectionRepository repository,
      PageSource pageSource) {
    // checkNotNullFromProvides throws a NullPointerException when provideDependencies returns
    // null, so this path never hands out a null PrinoTiaDependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideDependencies(application, activity, fragment, telemetry, service, navigation, personalization, fragmentNavigator, analytics, deepLink, externalNavigator, deepLinkUriFactory, config, viewDependencies, repository, pageSource));
  }

  @Override
  public PrinoTiaDependencies get() {
    // The get() calls run left to right before the module is invoked; if any throws, the later
    // providers are never asked and the module is not called. For example, a failure in
    // serviceProvider leaves every provider from navigationProvider through pageSourceProvider
    // unresolved.
    return providePrinoTiaDependencies(module, applicationProvider.get(), activityProvider.get(), fragmentProvider.get(), telemetryProvider.get(), serviceProvider.get(), navigationProvider.get(), personalizationProvider.get(), fragmentNavigatorProvider.get(), analyticsProvider.get(), deepLinkProvider.get(), externalNavigatorProvider.get(), deepLinkUriFactoryProvider.get(), configProvider.get(), viewDependenciesProvider.get(), repositoryProvider.get(), pageSourceProvider.get());
  }
}
