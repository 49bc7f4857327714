/*
 * Creates VideoPresenter instances for dependency injection. Each get call resolves all seven
 * constructor dependencies from their providers and builds a new VideoPresenter. It then runs the
 * members injector over that presenter, so field or method injection happens after construction,
 * and returns the same, fully injected object. The class keeps only providers and the injector, no
 * instances, so every get yields a separate presenter.
 */
package com.torsarex.ui.screen.video;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.SchedulersProvider;
import com.torsarex.util.garlavo.Garlavo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  /**
   * Applied to each new presenter after its constructor finishes, covering injection the
   * constructor does not take.
   */
  private final MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  /**
   * The provider fields follow the order of the VideoPresenter constructor arguments used in get.
   */
  private final Provider<VideoRequest> requestProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<Garlavo> garlavoProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<VideoRequest> requestProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<Garlavo> garlavoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
    this.requestProvider = requestProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.garlavoProvider = garlavoProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public VideoPresenter get() {
    // MembersInjectors.injectMembers injects into the instance and returns that same instance, so
    // construction and injection happen in one expression.
    return MembersInjectors.injectMembers(
        videoPresenterMembersInjector,
        new VideoPresenter(
            requestProvider.get(),
            navigationPresenterProvider.get(),
            garlavoProvider.get(),
            feedRepositoryProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get(),
            schedulersProvider.get()));
  }

  /**
   * Same as the constructor; the static form lets callers wire the factory without naming this
   * class.
   */
  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> videoPresenterMembersInjector,
      Provider<VideoRequest> requestProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<Garlavo> garlavoProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new VideoPresenter_Factory(videoPresenterMembersInjector, requestProvider, navigationPresenterProvider, garlavoProvider, feedRepositoryProvider, appPrefsProvider, analyticsProvider, schedulersProvider);
  }
}
