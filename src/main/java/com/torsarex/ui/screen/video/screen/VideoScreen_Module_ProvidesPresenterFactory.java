/*
 * Produces a VideoPresenter on each get() call by taking one instance from each of six providers
 * and passing them to the screen's Module. Whether those instances are fresh or shared depends on
 * the providers passed in. The constructor and create both only store references and call no
 * provider, so dependencies are resolved at get() time and again on every call.
 */
package com.torsarex.ui.screen.video.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.screen.video.VideoPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.garlavo.Garlavo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoScreen_Module_ProvidesPresenterFactory implements Factory<VideoPresenter> {
  /**
   * Holds the enclosing screen's request, so every presenter from this factory uses that one
   * screen's request.
   */
  private final VideoScreen.Module module;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<Garlavo> garlavoProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public VideoScreen_Module_ProvidesPresenterFactory(
      VideoScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<Garlavo> garlavoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.garlavoProvider = garlavoProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public VideoPresenter get() {
    // The providers are called left to right in parameter order before providesPresenter runs. If
    // the result is null, a NullPointerException is thrown with the message below.
    return Preconditions.checkNotNull(
        module.providesPresenter(
            navigationPresenterProvider.get(),
            garlavoProvider.get(),
            feedRepositoryProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface so callers don't
   * depend on this class.
   */
  public static Factory<VideoPresenter> create(
      VideoScreen.Module module,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<Garlavo> garlavoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new VideoScreen_Module_ProvidesPresenterFactory(
        module,
        navigationPresenterProvider,
        garlavoProvider,
        feedRepositoryProvider,
        appPrefsProvider,
        analyticsProvider,
        schedulersProvider);
  }
}
