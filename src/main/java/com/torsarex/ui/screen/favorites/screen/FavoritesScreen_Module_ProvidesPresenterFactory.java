/*
 * Supplies a FavoritesPresenter to Dagger by handing construction to
 * FavoritesScreen.Module.providesPresenter. Nothing is resolved when the factory is built. Each
 * call to get() asks each of the six providers for a value, passes the values to the module method
 * in its parameter order, and rejects a null result. The static create method is an alternative to
 * the constructor and produces the same object.
 */
package com.torsarex.ui.screen.favorites.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.favorites.FavoritesPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesScreen_Module_ProvidesPresenterFactory implements Factory<FavoritesPresenter> {
  /**
   * Module whose providesPresenter builds the presenter; this factory only gathers its arguments.
   */
  private final FavoritesScreen.Module module;

  /**
   * Providers are stored unresolved, so their get() runs only when a presenter is requested, not
   * when this factory is built.
   */
  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  public FavoritesScreen_Module_ProvidesPresenterFactory(
      FavoritesScreen.Module module,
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
  public FavoritesPresenter get() {  
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null presenter never reaches the code that asked for one.
    return Preconditions.checkNotNull(
        module.providesPresenter(viewFactoryProvider.get(), userRepositoryProvider.get(), navPresenterProvider.get(), analyticsProvider.get(), prefsProvider.get(), feedResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor with the same arguments, in the same order.
   */
  public static Factory<FavoritesPresenter> create(
      FavoritesScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider) {  
    return new FavoritesScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, userRepositoryProvider, navPresenterProvider, analyticsProvider, prefsProvider, feedResponseMapperProvider);
  }
}
