/*
 * Fills the injectable members of a ForYou view: its presenter and its navigation presenter. It
 * does this through the static helpers of PresentedSwipeRefreshLayout_MembersInjector, which
 * accept a ForYou.
 */
package com.torsarex.ui.screen.foryou;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForYou_MembersInjector implements MembersInjector<ForYou> {
  private final Provider<ForYouPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public ForYou_MembersInjector(
      Provider<ForYouPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {  
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(ForYou instance) {  
    // A null instance fails at once with this message, before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are passed on, not values; both helpers run for every instance, presenter
    // first.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  /**
   * Produces the same object as the constructor when given the same providers.
   */
  public static MembersInjector<ForYou> create(
      Provider<ForYouPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {  
    return new ForYou_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
