/*
 * Builds a FullPhotoPresenter on demand by taking one instance from each of seven providers and
 * passing them to FullPhotoScreen.Module.providesPresenter. The module and providers are fixed at
 * construction and nothing is resolved until get() runs. Each get() call queries every provider
 * again, so whether dependencies are shared between presenters depends on what those providers
 * return. A null result from the module is rejected with a NullPointerException carrying the
 * message shown rather than being handed to the caller.
 */
package com.torsarex.ui.screen.fullphoto.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.CompositionRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.fullphoto.FullPhotoPresenter;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullPhotoScreen_Module_ProvidesPresenterFactory implements Factory<FullPhotoPresenter> {
  /**
   * Module whose providesPresenter does the construction; the same module instance serves every
   * get() call.
   */
  private final FullPhotoScreen.Module module;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CompositionRepository> compositionRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public FullPhotoScreen_Module_ProvidesPresenterFactory(FullPhotoScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.compositionRepositoryProvider = compositionRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FullPhotoPresenter get() {
    // Provider values are taken left to right in the same order as providesPresenter's parameters:
    // view factory, navigation presenter, feed, user and composition repositories, preferences,
    // then analytics.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            viewFactoryProvider.get(), 
            navPresenterProvider.get(), 
            feedRepositoryProvider.get(), 
            userRepositoryProvider.get(), 
            compositionRepositoryProvider.get(), 
            appPrefsProvider.get(), 
            analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, returning the factory typed only as
   * Factory<FullPhotoPresenter>.
   */
  public static Factory<FullPhotoPresenter> create(FullPhotoScreen.Module module,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CompositionRepository> compositionRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider, Provider<TorsaRexAnalytics> analyticsProvider) {
    return new FullPhotoScreen_Module_ProvidesPresenterFactory(module, viewFactoryProvider, navPresenterProvider, feedRepositoryProvider, userRepositoryProvider, compositionRepositoryProvider, appPrefsProvider, analyticsProvider);
  }
}
