/*
 * Injects a SocialPager. It sets the base presenter fields through the constraint-layout
 * injector's helpers and also fills the pager's own navigationPresenter field.
 */
package com.torsarex.ui.screen.social;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialPager_MembersInjector implements MembersInjector<SocialPager> {
  private final Provider<SocialPagerPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public SocialPager_MembersInjector(
      Provider<SocialPagerPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<SocialPager> create(
      Provider<SocialPagerPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new SocialPager_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(SocialPager instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
    // This is a separate get() from the one the base helper makes, so whether both fields share
    // one instance depends on the provider's scope.
    instance.navigationPresenter = navPresenterProvider.get();
  }

  /**
   * Sets only navigationPresenter, for callers that inject fields one at a time.
   */
  public static void injectNavigationPresenter(
      SocialPager instance, Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
