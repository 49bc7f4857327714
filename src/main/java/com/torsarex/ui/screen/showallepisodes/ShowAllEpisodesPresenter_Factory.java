/*
 * Builds ShowAllEpisodesPresenter instances for Dagger: each get call asks every provider once for
 * its value, constructs a new presenter with those five values and then runs the members injector
 * on it. The static create method is only a shorthand for the constructor, keeping the same
 * argument order.
 */
package com.torsarex.ui.screen.showallepisodes;

import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.model.EpisodeModel;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

public final class ShowAllEpisodesPresenter_Factory implements Factory<ShowAllEpisodesPresenter> {
  private final MembersInjector<ShowAllEpisodesPresenter> showAllEpisodesPresenterMembersInjector;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<String> titleProvider;
  private final Provider<List<EpisodeModel>> feedListProvider;
  private final Provider<DelayedScreenTrackable> screenEventProvider;

  public ShowAllEpisodesPresenter_Factory(
      MembersInjector<ShowAllEpisodesPresenter> showAllEpisodesPresenterMembersInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<String> titleProvider,
      Provider<List<EpisodeModel>> feedListProvider,
      Provider<DelayedScreenTrackable> screenEventProvider) {
    this.showAllEpisodesPresenterMembersInjector = showAllEpisodesPresenterMembersInjector;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.titleProvider = titleProvider;
    this.feedListProvider = feedListProvider;
    this.screenEventProvider = screenEventProvider;
  }

  @Override
  public ShowAllEpisodesPresenter get() {
    // Providers are read in constructor parameter order and members injection runs only after
    // construction, so any injected fields are unset inside the constructor; a null feed list is
    // allowed, as the presenter swaps it for an empty one.
    return MembersInjectors.injectMembers(
        showAllEpisodesPresenterMembersInjector,
        new ShowAllEpisodesPresenter(
            navPresenterProvider.get(),
            analyticsProvider.get(),
            titleProvider.get(),
            feedListProvider.get(),
            screenEventProvider.get()));
  }

  public static Factory<ShowAllEpisodesPresenter> create(
      MembersInjector<ShowAllEpisodesPresenter> showAllEpisodesPresenterMembersInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<String> titleProvider,
      Provider<List<EpisodeModel>> feedListProvider,
      Provider<DelayedScreenTrackable> screenEventProvider) {
    return new ShowAllEpisodesPresenter_Factory(showAllEpisodesPresenterMembersInjector, navPresenterProvider, analyticsProvider, titleProvider, feedListProvider, screenEventProvider);
  }
}
