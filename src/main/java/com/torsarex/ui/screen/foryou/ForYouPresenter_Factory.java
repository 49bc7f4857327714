/*
 * Builds ForYouPresenter instances for Dagger in two steps. get() first resolves seven providers
 * and calls the presenter's constructor. It then runs the members injector on the new object and
 * returns that same object. The providers are held unresolved until get() is called. create wraps
 * the constructor with the same argument order.
 */
package com.torsarex.ui.screen.foryou;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForYouPresenter_Factory implements Factory<ForYouPresenter> {
  /**
   * Applied after construction, so any injected members of the presenter are set before get()
   * returns it.
   */
  private final MembersInjector<ForYouPresenter> forYouPresenterMembersInjector;

  /**
   * The providers are listed in the same order as ForYouPresenter's constructor parameters.
   * Preferences come before analytics there, so this order must not be swapped.
   */
  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public ForYouPresenter_Factory(
      MembersInjector<ForYouPresenter> forYouPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    this.forYouPresenterMembersInjector = forYouPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override
  public ForYouPresenter get() {  
    // injectMembers applies the injector to the freshly constructed presenter and returns that
    // instance. Each call to get() constructs a new presenter, and each provider's get() is called
    // once per call.
    return MembersInjectors.injectMembers(forYouPresenterMembersInjector, new ForYouPresenter(viewFactoryProvider.get(), feedRepositoryProvider.get(), userRepositoryProvider.get(), navPresenterProvider.get(), appPreferencesProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get()));
  }

  /**
   * Produces the same object as the constructor when given the same arguments.
   */
  public static Factory<ForYouPresenter> create(
      MembersInjector<ForYouPresenter> forYouPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    return new ForYouPresenter_Factory(forYouPresenterMembersInjector, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
