/*
 * Builds an AlmeTroResultFactory by resolving each of its seven providers at get() and passing the
 * instances to MagazineViewModelModule.provideAlmeTroResultFactory. Sibling factories in this
 * package yield matching types: AlmeTroRepositoryFactory, AlmeTroPreferencesFactory,
 * AlmeTroStoreFactory, AlmeTroAnalyticsFactory, CourierFactory and ConnectivityServiceFactory. The
 * static create() and provideResultFactory follow the same path as the instance methods, so
 * callers can skip holding a factory object.
 */
package com.evtetec.libmagazinedetails.injection;

import app.content2.DownloadPreferenceStore;
import app.issue.DownloadService;
import app.issue.IssueRepository;
import app.issue.PrintIssueRepository;
import app.magazine2.MagazineContentFactory;
import com.evtetec.ConnectivityService;
import com.evtetec.courier.SendingCourier;
import com.evtetec.libmagazinedetails.viewmodel.factory.AlmeTroResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the AlmeTroResultFactory from seven dependencies: courier, issue and print issue
 * repositories, content factory, download service, download preference store and connectivity
 * service.
 */
public final class AlmeTroResultFactoryProvider implements Factory<AlmeTroResultFactory> {
  private final MagazineViewModelModule module;

  /**
   * Provides the SendingCourier, passed to the module as its first argument.
   */
  private final Provider<SendingCourier> courierProvider;

  private final Provider<IssueRepository> repositoryProvider;

  /**
   * Provides the MagazineContentFactory, passed to the module as the analytics argument.
   */
  private final Provider<MagazineContentFactory> analyticsProvider;

  private final Provider<DownloadService> preferencesProvider;

  /**
   * Provides the PrintIssueRepository, the type AlmeTroStoreFactory supplies, passed as the router
   * argument.
   */
  private final Provider<PrintIssueRepository> routerProvider;

  /**
   * Provides the DownloadPreferenceStore, the type AlmeTroAnalyticsFactory supplies, passed as the
   * resource argument.
   */
  private final Provider<DownloadPreferenceStore> resourceProvider;

  /**
   * Provides the ConnectivityService that ConnectivityServiceFactory builds from the Application.
   */
  private final Provider<ConnectivityService> connectivityProvider;

  public AlmeTroResultFactoryProvider(MagazineViewModelModule module,
      Provider<SendingCourier> courierProvider, Provider<IssueRepository> repositoryProvider,
      Provider<MagazineContentFactory> analyticsProvider,
      Provider<DownloadService> preferencesProvider,
      Provider<PrintIssueRepository> routerProvider,
      Provider<DownloadPreferenceStore> resourceProvider,
      Provider<ConnectivityService> connectivityProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static AlmeTroResultFactoryProvider create(MagazineViewModelModule module,
      Provider<SendingCourier> courierProvider, Provider<IssueRepository> repositoryProvider,
      Provider<MagazineContentFactory> analyticsProvider,
      Provider<DownloadService> preferencesProvider,
      Provider<PrintIssueRepository> routerProvider,
      Provider<DownloadPreferenceStore> resourceProvider,
      Provider<ConnectivityService> connectivityProvider) {
    return new AlmeTroResultFactoryProvider(module, courierProvider, repositoryProvider, analyticsProvider, preferencesProvider, routerProvider, resourceProvider, connectivityProvider);
  }

  public static AlmeTroResultFactory provideResultFactory(MagazineViewModelModule module,
      SendingCourier courier, IssueRepository repository,
      MagazineContentFactory analytics, DownloadService preferences,
      PrintIssueRepository router, DownloadPreferenceStore resource,
      ConnectivityService connectivity) {
    // All seven parameter types are distinct, so swapped arguments fail to compile. A null from
    // the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAlmeTroResultFactory(courier, repository, analytics, preferences, router, resource, connectivity));
  }

  @Override
  public AlmeTroResultFactory get() {
    // Calls the module anew on each get() after resolving every provider in field order, so any
    // caching of the result has to wrap this factory.
    return provideResultFactory(module, courierProvider.get(), repositoryProvider.get(), analyticsProvider.get(), preferencesProvider.get(), routerProvider.get(), resourceProvider.get(), connectivityProvider.get());
  }
}
