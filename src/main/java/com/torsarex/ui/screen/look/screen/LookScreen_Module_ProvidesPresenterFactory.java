/*
 * Supplies LookPresenter instances to a Dagger graph. It takes one value from each of seven
 * providers and passes them, in a fixed order, to the LookScreen module's providesPresenter
 * method. The module and providers are captured once at construction. Each get call asks every
 * provider again, so whether the presenter or its dependencies are shared depends on how those
 * providers are scoped. A null result from the module is rejected rather than passed on.
 */
package com.torsarex.ui.screen.look.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.look.LookPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LookScreen_Module_ProvidesPresenterFactory
    implements Factory<LookPresenter> {
  /**
   * Module whose providesPresenter method builds the presenter; it is kept so that each get call
   * can delegate to it.
   */
  private final LookScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public LookScreen_Module_ProvidesPresenterFactory(LookScreen.Module module,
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
  public LookPresenter get() {
    // Provider values are fetched left to right in the module's parameter order before
    // providesPresenter runs. Preconditions.checkNotNull throws a NullPointerException with the
    // given message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesPresenter(viewFactoryProvider.get(), feedRepositoryProvider.get(), userRepositoryProvider.get(), navPresenterProvider.get(), appPreferencesProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory, so callers
   * depend only on the interface.
   */
  public static Factory<LookPresenter> create(LookScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {
    return new LookScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
