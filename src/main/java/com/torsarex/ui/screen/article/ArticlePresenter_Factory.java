/*
 * Implements Dagger's Factory for ArticlePresenter. The constructor stores one Provider per
 * constructor dependency plus a MembersInjector. Each get() builds a new presenter from fresh
 * provider values, then runs the injector on it before returning it. Providers are queried on
 * every get(), so whether dependencies are shared between presenters depends only on how those
 * providers scope their instances. The static create() is an alternative to calling the
 * constructor directly.
 */
package com.torsarex.ui.screen.article;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.model.issue.IssueModel;
import com.torsarex.repo.ArticleRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.WebViewLinkMovementMethod;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlePresenter_Factory implements Factory<ArticlePresenter> {
  /**
   * Applied to each presenter after construction to fill any injected fields or methods that the
   * constructor does not take.
   */
  private final MembersInjector<ArticlePresenter> articlePresenterMembersInjector;

  /**
   * A single provider backs two String constructor parameters, so both receive values from the
   * same binding.
   */
  private final Provider<String> articleIdAndArticleTitleProvider;

  private final Provider<IssueModel> issueModelProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<AppPreferences> appPrefsProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  private final Provider<FeedResponseMapper> feedResponseMapperProvider;

  private final Provider<WebViewLinkMovementMethod> movementMethodProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ArticlePresenter_Factory(
      MembersInjector<ArticlePresenter> articlePresenterMembersInjector,
      Provider<String> articleIdAndArticleTitleProvider,
      Provider<IssueModel> issueModelProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<WebViewLinkMovementMethod> movementMethodProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.articlePresenterMembersInjector = articlePresenterMembersInjector;
    this.articleIdAndArticleTitleProvider = articleIdAndArticleTitleProvider;
    this.issueModelProvider = issueModelProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.feedResponseMapperProvider = feedResponseMapperProvider;
    this.movementMethodProvider = movementMethodProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Creates a new ArticlePresenter on every call and never caches one.
   */
  @Override
  public ArticlePresenter get() {
    // The argument order must follow ArticlePresenter's constructor parameters exactly. The first
    // two arguments come from two separate get() calls on the same String provider. injectMembers
    // runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        articlePresenterMembersInjector,
        new ArticlePresenter(
            articleIdAndArticleTitleProvider.get(),
            articleIdAndArticleTitleProvider.get(),
            issueModelProvider.get(),
            feedRepositoryProvider.get(),
            articleRepositoryProvider.get(),
            navigationPresenterProvider.get(),
            appPrefsProvider.get(),
            analyticsProvider.get(),
            feedResponseMapperProvider.get(),
            movementMethodProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Builds a new factory with the same arguments and in the same order as the constructor,
   * returning it as the Factory interface type.
   */
  public static Factory<ArticlePresenter> create(
      MembersInjector<ArticlePresenter> articlePresenterMembersInjector,
      Provider<String> articleIdAndArticleTitleProvider,
      Provider<IssueModel> issueModelProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<WebViewLinkMovementMethod> movementMethodProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ArticlePresenter_Factory(
        articlePresenterMembersInjector,
        articleIdAndArticleTitleProvider,
        issueModelProvider,
        feedRepositoryProvider,
        articleRepositoryProvider,
        navigationPresenterProvider,
        appPrefsProvider,
        analyticsProvider,
        feedResponseMapperProvider,
        movementMethodProvider,
        userRepositoryProvider);
  }
}
