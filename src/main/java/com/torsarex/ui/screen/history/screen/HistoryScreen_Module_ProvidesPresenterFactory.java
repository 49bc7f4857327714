/*
 * Supplies HistoryPresenter instances to the dependency graph by pulling each of six dependencies
 * from its Provider and handing them to HistoryScreen.Module.providesPresenter. The constructor
 * and the static create method only store the module and the providers, so nothing is resolved
 * until get is called. Each get call asks every provider and the module again, and the providers'
 * own scoping decides whether instances are shared. A null result from the module method is
 * rejected with a NullPointerException that carries the quoted message.
 */
package com.torsarex.ui.screen.history.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.history.HistoryPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryScreen_Module_ProvidesPresenterFactory
    implements Factory<HistoryPresenter> {
  /**
   * The module whose providesPresenter method actually builds the presenter; it is fixed for the
   * life of this factory.
   */
  private final HistoryScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public HistoryScreen_Module_ProvidesPresenterFactory(
      HistoryScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Nothing is cached here, so two get calls produce two module calls. A null presenter throws
    // at this point instead of reaching the code that asked for it.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            analyticsProvider.get(),
            prefsProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type, so callers depend
   * only on get.
   */
  public static Factory<HistoryPresenter> create(
      HistoryScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new HistoryScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        analyticsProvider,
        prefsProvider,
        feedResponseMapperProvider);
  }
}
