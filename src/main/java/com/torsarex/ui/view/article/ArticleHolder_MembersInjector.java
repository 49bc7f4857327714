/*
 * Sets the two injected fields of an ArticleHolder from Dagger providers. injectMembers rejects a
 * null holder and fills both fields. The static helpers set one field each and make no null check.
 * Each call asks its provider anew, so a scoped provider decides whether the same instance is
 * shared.
 */
package com.torsarex.ui.view.article;

import com.torsarex.app.AppPreferences;
import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleHolder_MembersInjector implements MembersInjector<ArticleHolder> {
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<BaseNavigationPresenter> navigationPresenterProvider;

  public ArticleHolder_MembersInjector(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<ArticleHolder> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    return new ArticleHolder_MembersInjector(appPreferencesProvider, navigationPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleHolder instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of a bare null dereference on the first
      // assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPreferences = appPreferencesProvider.get();
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static void injectAppPreferences(
      ArticleHolder instance, Provider<AppPreferences> appPreferencesProvider) {
    instance.appPreferences = appPreferencesProvider.get();
  }

  public static void injectNavigationPresenter(
      ArticleHolder instance, Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
