/*
 * Fills the injected members of a Look view. It passes both providers to
 * PresentedSwipeRefreshLayout_MembersInjector, reusing that class's helpers for the presenter and
 * the navigation presenter.
 */
package com.torsarex.ui.screen.look;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Look_MembersInjector implements MembersInjector<Look> {
  private final Provider<LookPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public Look_MembersInjector(Provider<LookPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Look instance) {
    // A null instance fails at once with this message instead of inside the helper calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the providers themselves, not resolved values, so the helpers call get.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Look> create(Provider<LookPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Look_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
