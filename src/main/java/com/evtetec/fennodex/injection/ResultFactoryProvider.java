/*
 * Assembles the FennoDexResultFactory that FennoDexViewModelFactory consumes: get() resolves
 * fourteen providers, and the static proxy passes their values straight to
 * FennoDexViewModelModule.provideFennoDexResultFactory. Several inputs are types other factories
 * here produce, such as IssueRepository from RepositoryFactory, ProgressRepository from
 * SessionStorageFactory, AccessibilityManager from AccessibilityManagerFactory, and the
 * SendingCourier and FennoDexContext.Builder types from the telemetry factories. The two String
 * providers share one type, so only their position tells them apart: the first becomes magId and
 * the second telemetryIssueTitle.
 */
package com.evtetec.fennodex.injection;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.ConnectivityService;
import com.evtetec.courier.SendingCourier;
import com.evtetec.fennodex.viewmodel.FennoDexResultFactory;
import app.issue.IssueRepository;
import app.issue.FennoDexConfiguration;
import app.issue.PrintIssueRepository;
import issues.IssueShareLinkSource;
import ui.prefs.OverflowMenuPreferences;
import app.progress.ProgressRepository;
import app.bradaro.model.IssueActionSource;
import app.bradaro.model.OverflowMenuFactory;
import app.fennodex.telemetry.FennoDexContext;

/**
 * Collects fourteen dependencies and hands them to the view-model module to build the
 * FennoDexResultFactory. Fields are typed by what they supply, not by their names. For example,
 * cacheProvider supplies OverflowMenuPreferences, analyticsProvider an IssueShareLinkSource,
 * preferencesProvider a PrintIssueRepository, networkProvider an OverflowMenuFactory and
 * networkConnectionProvider an IssueActionSource. Wire them by type.
 */
public final class ResultFactoryProvider implements dagger.internal.Factory<FennoDexResultFactory> {
  /**
   * The module whose provideFennoDexResultFactory builds the result; it is held for the life of
   * this factory.
   */
  private final FennoDexViewModelModule module;

  private final javax.inject.Provider<IssueRepository> repositoryProvider;

  /**
   * Typed IssueActionSource; its value is the second argument to the module.
   */
  private final javax.inject.Provider<IssueActionSource> networkConnectionProvider;

  /**
   * Supplies a ProgressRepository, the type SessionStorageFactory reads from the dependencies
   * component.
   */
  private final javax.inject.Provider<ProgressRepository> sessionStorageProvider;

  private final javax.inject.Provider<OverflowMenuPreferences> cacheProvider;

  private final javax.inject.Provider<IssueShareLinkSource> analyticsProvider;

  private final javax.inject.Provider<PrintIssueRepository> preferencesProvider;

  /**
   * ConnectivityService, the type ConnectivityServiceFactory builds from the Application.
   */
  private final javax.inject.Provider<ConnectivityService> connectivityServiceProvider;

  /**
   * AccessibilityManager, the type AccessibilityManagerFactory builds from the Application.
   */
  private final javax.inject.Provider<AccessibilityManager> accessibilityManagerProvider;

  /**
   * FennoDexConfiguration, the type FennoDexConfigFactory reads from the dependencies component.
   */
  private final javax.inject.Provider<FennoDexConfiguration> fennoDexConfigProvider;

  private final javax.inject.Provider<OverflowMenuFactory> networkProvider;

  /**
   * CourierFactory, CourierModelFactory and CourierDecoratorFactory all serve SendingCourier;
   * which one fills this slot is set by how this provider is wired, not by this class.
   */
  private final javax.inject.Provider<SendingCourier> courierProvider;

  /**
   * The FennoDexContext.Builder type that TelemetryTrackerFactory builds; the same type also feeds
   * CourierFactory.
   */
  private final javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider;

  /**
   * First String input, passed on as magId.
   */
  private final javax.inject.Provider<String> stringProvider;

  /**
   * Second String input, passed on as telemetryIssueTitle; swapping the two String providers still
   * compiles but hands each value to the wrong parameter.
   */
  private final javax.inject.Provider<String> stringProvider2;

  /**
   * Only stores the module and fourteen providers; no provider is called until get().
   */
  public ResultFactoryProvider(
      FennoDexViewModelModule module,
      javax.inject.Provider<IssueRepository> repositoryProvider,
      javax.inject.Provider<IssueActionSource> networkConnectionProvider,
      javax.inject.Provider<ProgressRepository> sessionStorageProvider,
      javax.inject.Provider<OverflowMenuPreferences> cacheProvider,
      javax.inject.Provider<IssueShareLinkSource> analyticsProvider,
      javax.inject.Provider<PrintIssueRepository> preferencesProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<AccessibilityManager> accessibilityManagerProvider,
      javax.inject.Provider<FennoDexConfiguration> fennoDexConfigProvider, javax.inject.Provider<OverflowMenuFactory> networkProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider, javax.inject.Provider<String> stringProvider,
      javax.inject.Provider<String> stringProvider2) {
    // Assignments follow the constructor parameter order, which is also the order get() reads them
    // in.
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.fennoDexConfigProvider = fennoDexConfigProvider;
    this.networkProvider = networkProvider;
    this.courierProvider = courierProvider;
    this.telemetryTrackerProvider = telemetryTrackerProvider;
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
  }

  @Override
  public FennoDexResultFactory get() {
    // Providers are called left to right in the order of the module's parameters; if one throws,
    // the later ones are not read and the module is not called. Each call reads every provider
    // again, so repeated get() calls see whatever each provider returns at that time.
    return proxyProvideFennoDexResultFactory(module, repositoryProvider.get(), networkConnectionProvider.get(), sessionStorageProvider.get(), cacheProvider.get(), analyticsProvider.get(), preferencesProvider.get(), connectivityServiceProvider.get(), accessibilityManagerProvider.get(), fennoDexConfigProvider.get(), networkProvider.get(), courierProvider.get(), telemetryTrackerProvider.get(), stringProvider.get(), stringProvider2.get());
  }

  /**
   * Builds a new instance with exactly the constructor's arguments; no checks are made here, so a
   * null provider only fails when get() calls it.
   */
  public static ResultFactoryProvider create(
      FennoDexViewModelModule module,
      javax.inject.Provider<IssueRepository> repositoryProvider,
      javax.inject.Provider<IssueActionSource> networkConnectionProvider,
      javax.inject.Provider<ProgressRepository> sessionStorageProvider,
      javax.inject.Provider<OverflowMenuPreferences> cacheProvider,
      javax.inject.Provider<IssueShareLinkSource> analyticsProvider,
      javax.inject.Provider<PrintIssueRepository> preferencesProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<AccessibilityManager> accessibilityManagerProvider,
      javax.inject.Provider<FennoDexConfiguration> fennoDexConfigProvider, javax.inject.Provider<OverflowMenuFactory> networkProvider,
      javax.inject.Provider<SendingCourier> courierProvider,
      javax.inject.Provider<FennoDexContext.Builder> telemetryTrackerProvider, javax.inject.Provider<String> stringProvider,
      javax.inject.Provider<String> stringProvider2) {
    return new ResultFactoryProvider(
        module,
        repositoryProvider,
        networkConnectionProvider,
        sessionStorageProvider,
        cacheProvider,
        analyticsProvider,
        preferencesProvider,
        connectivityServiceProvider,
        accessibilityManagerProvider,
        fennoDexConfigProvider,
        networkProvider,
        courierProvider,
        telemetryTrackerProvider,
        stringProvider,
        stringProvider2);
  }

  /**
   * Arguments reach provideFennoDexResultFactory unchanged and in the same order. The module's
   * result goes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned.
   */
  public static FennoDexResultFactory proxyProvideFennoDexResultFactory(
      FennoDexViewModelModule instance,
      IssueRepository repository,
      IssueActionSource networkConnection,
      ProgressRepository sessionStorage,
      OverflowMenuPreferences cache,
      IssueShareLinkSource analytics,
      PrintIssueRepository preferences,
      ConnectivityService connectivityService,
      AccessibilityManager accessibilityManager,
      FennoDexConfiguration fennoDexConfig, OverflowMenuFactory network,
      SendingCourier courier,
      FennoDexContext.Builder telemetryTracker,
      String magId,
      String telemetryIssueTitle) {
    // Only the module's return value is null-checked; arguments are passed through as given.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        instance.provideFennoDexResultFactory(
            repository,
            networkConnection,
            sessionStorage,
            cache,
            analytics,
            preferences,
            connectivityService,
            accessibilityManager,
            fennoDexConfig,
            network,
            courier,
            telemetryTracker,
            magId,
            telemetryIssueTitle));
  }
}
