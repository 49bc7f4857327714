/*
 * Adapts ReadScreen.Module.providesPresenter to Dagger's Factory interface. It stores the module
 * and seven providers, and each get() fetches one value from every provider and passes them to the
 * module method. It caches nothing itself. DaggerReadScreenComponent wraps it in DoubleCheck, so
 * the method runs once per component.
 */
package com.torsarex.ui.screen.read.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.read.ReadPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ReadScreen_Module_ProvidesPresenterFactory implements Factory<ReadPresenter> {
  /**
   * This is the Module instance the component's builder received, so providesPresenter runs on the
   * ReadScreen that created the component.
   */
  private final ReadScreen.Module module;
  private final Provider<ModelViewFactory> viewFactoryProvider;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public ReadScreen_Module_ProvidesPresenterFactory(ReadScreen.Module module,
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
  public ReadPresenter get() {  
    return Preconditions.checkNotNull(
        module.providesPresenter(viewFactoryProvider.get(), feedRepositoryProvider.get(), userRepositoryProvider.get(), navPresenterProvider.get(), appPreferencesProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returned as Factory so callers see only get().
   */
  public static Factory<ReadPresenter> create(ReadScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    return new ReadScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, feedRepositoryProvider, userRepositoryProvider, navPresenterProvider, appPreferencesProvider, analyticsProvider, feedResponseMapperProvider);
  }
}
