/*
 * Injects a History view's presenter and navigation presenter using
 * PresentedSwipeRefreshLayout_MembersInjector's static helpers, each fed from its own provider.
 */
package com.torsarex.ui.screen.history;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class History_MembersInjector implements MembersInjector<History> {
  private final Provider<HistoryPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public History_MembersInjector(Provider<HistoryPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(History instance) {
    // A null instance fails with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // History.onFinishInflate reads navPresenter, so this must finish during construction, before
    // inflation completes.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<History> create(Provider<HistoryPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new History_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
