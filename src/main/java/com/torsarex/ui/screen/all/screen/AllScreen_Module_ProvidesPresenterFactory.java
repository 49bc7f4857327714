/*
 * Supplies AllPresenter for AllScreenComponent by calling AllScreen.Module.providesPresenter with
 * one value from each provider, then rejecting a null result. Unlike AllPresenter_Factory, it runs
 * no members injector, so the presenter is returned exactly as the module built it. Every get()
 * makes a new presenter unless something wrapping this factory caches it.
 */
package com.torsarex.ui.screen.all.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.all.AllPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllScreen_Module_ProvidesPresenterFactory implements Factory<AllPresenter> {
  /**
   * The module instance passed in by the component; providesPresenter is an instance method, so
   * the module is needed on every get().
   */
  private final AllScreen.Module module;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Holds the providers unresolved; none of them is called until get().
   */
  public AllScreen_Module_ProvidesPresenterFactory(
      AllScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public AllPresenter get() {
    // checkNotNull throws NullPointerException with the given message if providesPresenter ever
    // returns null, because that method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(),
            feedRepositoryProvider.get(),
            userRepositoryProvider.get(),
            navPresenterProvider.get(),
            appPreferencesProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, taking the module first and then the providers in
   * providesPresenter's parameter order.
   */
  public static Factory<AllPresenter> create(
      AllScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new AllScreen_Module_ProvidesPresenterFactory(
        module,
        viewFactoryProvider,
        feedRepositoryProvider,
        userRepositoryProvider,
        navPresenterProvider,
        appPreferencesProvider,
        analyticsProvider,
        feedResponseMapperProvider);
  }
}
