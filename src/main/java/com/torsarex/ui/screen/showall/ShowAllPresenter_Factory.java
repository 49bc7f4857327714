/*
 * Builds ShowAllPresenter instances for the Dagger graph. The get method resolves each provider,
 * passes the values to the eleven-argument constructor, and then runs the members injector on the
 * new object. The constructor and create only store providers, so nothing is resolved until get
 * runs. One Provider<String> serves all three String constructor parameters.
 */
package com.torsarex.ui.screen.showall;

import com.torsarex.analytics.DelayedScreenTrackable;
import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.model.CommonContentModel;
import com.torsarex.repo.FeedRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ShowAllPresenter_Factory implements Factory<ShowAllPresenter> {
  /**
   * Applied after construction to fill the presenter's injected members.
   */
  private final MembersInjector<ShowAllPresenter> showAllPresenterMembersInjector;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Called once each for id, paginationId and title, in that order, so each parameter gets
   * whatever this provider returns on that call.
   */
  private final Provider<String> stringProvider;

  private final Provider<Map<String, String>> paramsProvider;

  /**
   * Unboxed when passed to the int constructor parameter, so a null from this provider throws
   * NullPointerException.
   */
  private final Provider<Integer> resultsCountProvider;

  private final Provider<List<CommonContentModel>> commonListProvider;

  private final Provider<DelayedScreenTrackable> screenEventProvider;

  public ShowAllPresenter_Factory(
      MembersInjector<ShowAllPresenter> showAllPresenterMembersInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<String> stringProvider,
      Provider<Map<String, String>> paramsProvider,
      Provider<Integer> resultsCountProvider,
      Provider<List<CommonContentModel>> commonListProvider,
      Provider<DelayedScreenTrackable> screenEventProvider) {
    this.showAllPresenterMembersInjector = showAllPresenterMembersInjector;
    this.navPresenterProvider = navPresenterProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.stringProvider = stringProvider;
    this.paramsProvider = paramsProvider;
    this.resultsCountProvider = resultsCountProvider;
    this.commonListProvider = commonListProvider;
    this.screenEventProvider = screenEventProvider;
  }

  @Override
  public ShowAllPresenter get() {
    // Argument order must match the constructor: navPresenter, feedRepository, analytics, mapper,
    // id, paginationId, params, title, resultsCount, commonList, then screenEvent.
    // MembersInjectors.injectMembers returns the same instance after injecting it.
    return MembersInjectors.injectMembers(showAllPresenterMembersInjector, new ShowAllPresenter(navPresenterProvider.get(), feedRepositoryProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get(), stringProvider.get(), stringProvider.get(), paramsProvider.get(), stringProvider.get(), resultsCountProvider.get(), commonListProvider.get(), screenEventProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the new factory typed as a plain
   * Factory.
   */
  public static Factory<ShowAllPresenter> create(
      MembersInjector<ShowAllPresenter> showAllPresenterMembersInjector,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<String> stringProvider,
      Provider<Map<String, String>> paramsProvider,
      Provider<Integer> resultsCountProvider,
      Provider<List<CommonContentModel>> commonListProvider,
      Provider<DelayedScreenTrackable> screenEventProvider) {
    return new ShowAllPresenter_Factory(showAllPresenterMembersInjector, navPresenterProvider, feedRepositoryProvider, analyticsProvider, feedResponseMapperProvider, stringProvider, paramsProvider, resultsCountProvider, commonListProvider, screenEventProvider);
  }
}
