/*
 * Creates a new ReadPresenter on each get() call and runs a members injector over it before
 * returning it. Seven providers supply the constructor arguments and are read fresh every time.
 * The MembersInjector then fills any injected fields that the constructor does not set. The
 * constructor and the static create method store the same eight dependencies.
 */
package com.torsarex.ui.screen.read;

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

@SuppressWarnings("all")
public final class ReadPresenter_Factory implements Factory<ReadPresenter> {
  /**
   * Applied after construction, so injected fields are set only once the constructor, and the
   * parent constructor it calls, have finished.
   */
  private final MembersInjector<ReadPresenter> readPresenterMembersInjector;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public ReadPresenter_Factory(MembersInjector<ReadPresenter> readPresenterMembersInjector,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    this.readPresenterMembersInjector = readPresenterMembersInjector;
    this.viewFactoryProvider = viewFactoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
  }

  @Override 
  public ReadPresenter get() {  
    // Provider values are fetched left to right in the ReadPresenter constructor's parameter
    // order. MembersInjectors.injectMembers runs the injector on the new object and returns that
    // same object. Nothing is cached here, so two calls give two separate presenters.
    return MembersInjectors.injectMembers(readPresenterMembersInjector, new ReadPresenter(viewFactoryProvider.get(), feedRepositoryProvider.get(), userRepositoryProvider.get(), navPresenterProvider.get(), appPreferencesProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory so callers depend only on get().
   */
  public static Factory<ReadPresenter> create(MembersInjector<ReadPresenter> readPresenterMembersInjector, Provider<ModelViewFactory> viewFactoryProvider, Provider<FeedRepository> feedRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<NavigationPresenter> navPresenterProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TorsaRexAnalytics> analyticsProvider, Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    return new ReadPresenter_Factory(readPresenterMembersInjector, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
