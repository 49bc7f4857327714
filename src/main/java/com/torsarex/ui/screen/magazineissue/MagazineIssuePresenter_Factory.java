/*
 * Builds MagazineIssuePresenter objects for Dagger by calling the presenter's constructor directly
 * with eleven values taken from providers. It then runs a MembersInjector over the new object, so
 * any field or method injection is complete before the presenter is returned. Besides shared
 * services such as repositories, preferences and analytics, the providers also supply an
 * IssueModel and an issue id string. The issue a presenter is built for is therefore decided by
 * whatever binds those two providers, not by an argument to get(). Each get() call creates a new
 * presenter and nothing is kept between calls.
 */
package com.torsarex.ui.screen.magazineissue;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.EntitlementsHelper;
import com.torsarex.api.SubscriptionHelper;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.repo.MagazineRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.factory.ModelViewFactory;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MagazineIssuePresenter_Factory implements Factory<MagazineIssuePresenter> {
  /**
   * Applied after construction to fill members that are injected outside the presenter's
   * constructor.
   */
  private final MembersInjector<MagazineIssuePresenter> magazineIssuePresenterMembersInjector;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  private final Provider<ModelViewFactory> viewFactoryProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  private final Provider<MagazineRepository> magazineRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  /**
   * Supplies the IssueModel passed to the presenter's constructor; it comes from the binding graph
   * like every other dependency here.
   */
  private final Provider<IssueModel> issueProvider;

  /**
   * Supplies the issue id string. Because it is a Provider<String>, it is resolved from the graph
   * on each get() call.
   */
  private final Provider<String> issueIdProvider;

  private final Provider<EntitlementsHelper> entitlementsHelperProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public MagazineIssuePresenter_Factory(
      MembersInjector<MagazineIssuePresenter> magazineIssuePresenterMembersInjector,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<IssueModel> issueProvider,
      Provider<String> issueIdProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    this.magazineIssuePresenterMembersInjector = magazineIssuePresenterMembersInjector;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.magazineRepositoryProvider = magazineRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.issueProvider = issueProvider;
    this.issueIdProvider = issueIdProvider;
    this.entitlementsHelperProvider = entitlementsHelperProvider;
  }

  @Override
  public MagazineIssuePresenter get() {
    // Ordering matters here. The constructor receives every provider value first, and
    // injectMembers runs afterwards on the finished object, so constructor code cannot rely on
    // members that are injected later. MembersInjectors.injectMembers returns the same instance
    // once injection is done.
    return MembersInjectors.injectMembers(magazineIssuePresenterMembersInjector, new MagazineIssuePresenter(subscriptionHelperProvider.get(), viewFactoryProvider.get(), navPresenterProvider.get(), magazineRepositoryProvider.get(), userRepositoryProvider.get(), appPrefsProvider.get(), analyticsProvider.get(), feedResponseMapperProvider.get(), issueProvider.get(), issueIdProvider.get(), entitlementsHelperProvider.get()));
  }

  /**
   * Static wiring entry point with the same parameter order as the constructor, returned as the
   * Factory interface.
   */
  public static Factory<MagazineIssuePresenter> create(
      MembersInjector<MagazineIssuePresenter> magazineIssuePresenterMembersInjector,
      Provider<SubscriptionHelper> subscriptionHelperProvider,
      Provider<ModelViewFactory> viewFactoryProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<MagazineRepository> magazineRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<IssueModel> issueProvider,
      Provider<String> issueIdProvider,
      Provider<EntitlementsHelper> entitlementsHelperProvider) {
    return new MagazineIssuePresenter_Factory(magazineIssuePresenterMembersInjector, subscriptionHelperProvider, viewFactoryProvider, navPresenterProvider, magazineRepositoryProvider, userRepositoryProvider, appPrefsProvider, analyticsProvider, feedResponseMapperProvider, issueProvider, issueIdProvider, entitlementsHelperProvider);
  }
}
