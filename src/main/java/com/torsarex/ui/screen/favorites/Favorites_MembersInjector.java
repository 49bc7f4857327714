package com.torsarex.ui.screen.favorites;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Favorites has no injectable fields of its own. Both fields it needs are set by
 * PresentedSwipeRefreshLayout's injector helpers.
 */
public final class Favorites_MembersInjector implements MembersInjector<Favorites> {
  private final Provider<FavoritesPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Favorites_MembersInjector(Provider<FavoritesPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Favorites instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Favorites> create(Provider<FavoritesPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Favorites_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
