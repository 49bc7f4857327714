/*
 * Produces an ArticlePresenter on demand by pulling one instance from each of eight dependency
 * providers and passing them to the screen's Module, which adds the article id, title and issue.
 * The constructor only stores the providers, and they are first called from get; create is a
 * static route to the same constructor. A null presenter from the module is refused rather than
 * returned.
 */
package com.torsarex.ui.screen.article.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.api.model.FeedResponseMapper;
import com.torsarex.app.AppPreferences;
import com.torsarex.repo.ArticleRepository;
import com.torsarex.repo.FeedRepository;
import com.torsarex.repo.UserRepository;
import com.torsarex.ui.screen.article.ArticlePresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;
import com.torsarex.util.WebViewLinkMovementMethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleScreen_Module_ProvidesPresenterFactory implements Factory<ArticlePresenter> {
  /**
   * Bound to one ArticleScreen, so every presenter from this factory shares that screen's article
   * id, title and issue model.
   */
  private final ArticleScreen.Module module;
  private final Provider<FeedRepository> feedRepositoryProvider;
  private final Provider<ArticleRepository> articleRepositoryProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<AppPreferences> appPrefsProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;
  private final Provider<FeedResponseMapper> feedResponseMapperProvider;
  private final Provider<WebViewLinkMovementMethod> movementMethodProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; no provider is called here, so no dependency is created until get
   * runs.
   */
  public ArticleScreen_Module_ProvidesPresenterFactory(
      ArticleScreen.Module module,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<WebViewLinkMovementMethod> movementMethodProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    this.module = module;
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
   * Each call asks every provider for a value and invokes providesPresenter again, so repeated
   * calls give separate presenters unless a caller keeps one. The providers are read in the order
   * of providesPresenter's parameters; if it returns null, checkNotNull throws with the message
   * below instead of handing null on.
   */
  @Override
  public ArticlePresenter get() {  
    return Preconditions.checkNotNull(
        module.providesPresenter(
        		feedRepositoryProvider.get(), 
        		articleRepositoryProvider.get(), 
        		navigationPresenterProvider.get(), 
        		appPrefsProvider.get(), 
        		analyticsProvider.get(), 
        		feedResponseMapperProvider.get(), 
        		movementMethodProvider.get(), 
        		userRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");  
  }

  /**
   * Static counterpart of the constructor that takes the same nine arguments in the same order.
   */
  public static Factory<ArticlePresenter> create(
      ArticleScreen.Module module, 
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<AppPreferences> appPrefsProvider,
      Provider<TorsaRexAnalytics> analyticsProvider,
      Provider<FeedResponseMapper> feedResponseMapperProvider,
      Provider<WebViewLinkMovementMethod> movementMethodProvider,
      Provider<UserRepository> userRepositoryProvider) {  
    return new ArticleScreen_Module_ProvidesPresenterFactory(
        module, feedRepositoryProvider, articleRepositoryProvider, navigationPresenterProvider, appPrefsProvider, analyticsProvider, feedResponseMapperProvider, movementMethodProvider, userRepositoryProvider);  
  }
}
