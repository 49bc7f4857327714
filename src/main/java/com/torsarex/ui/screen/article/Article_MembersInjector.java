/*
 * Fills the injected fields of an already constructed Article. It rejects null, then uses
 * PresentedConstraintLayout_MembersInjector's static helpers for the presenter and navigation
 * presenter, then sets Article's own prefs and navigationPresenter fields.
 */
package com.torsarex.ui.screen.article;

import com.torsarex.app.AppPreferences;
import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Article_MembersInjector implements MembersInjector<Article> {
  private final Provider<ArticlePresenter> presenterProvider;

  /**
   * One provider supplies both the navigation presenter injected through the layout helper and
   * Article's own navigationPresenter field.
   */
  private final Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider;

  private final Provider<AppPreferences> prefsProvider;

  public Article_MembersInjector(
      Provider<ArticlePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider,
      Provider<AppPreferences> prefsProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterAndNavigationPresenterProvider = navPresenterAndNavigationPresenterProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(Article instance) {
    if (instance == null) {
      // Failing fast here keeps the helpers below from being handed a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The layout-level members are injected first, and Article's own fields are set after them.
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(
        instance, navPresenterAndNavigationPresenterProvider);
    instance.prefs = prefsProvider.get();
    // This is a second get() on the shared provider, so it matches the layout's navigation
    // presenter only if that provider returns the same instance each time.
    instance.navigationPresenter = navPresenterAndNavigationPresenterProvider.get();
  }

  public static MembersInjector<Article> create(
      Provider<ArticlePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider,
      Provider<AppPreferences> prefsProvider) {
    // Returns a new injector holding the three providers in the order the constructor expects.
    return new Article_MembersInjector(
        presenterProvider, navPresenterAndNavigationPresenterProvider, prefsProvider);
  }
}
