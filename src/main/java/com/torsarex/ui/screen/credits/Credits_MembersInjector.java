/*
 * Fills a Credits view's injected fields: the presenter, which is stored through its
 * PresentedRelativeLayout superclass, and the NavigationPresenter. Each call asks the providers
 * again, so which instances are injected depends on how the providers are scoped.
 */
package com.torsarex.ui.screen.credits;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Credits_MembersInjector implements MembersInjector<Credits> {
  private final Provider<CreditsPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  
  public Credits_MembersInjector(Provider<CreditsPresenter> presenterProvider, Provider<NavigationPresenter> navigationPresenterProvider) {  
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  @Override
  public void injectMembers(Credits instance) {  
    // A null instance is rejected at the start, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static MembersInjector<Credits> create(Provider<CreditsPresenter> presenterProvider, Provider<NavigationPresenter> navigationPresenterProvider) {  
    return new Credits_MembersInjector(presenterProvider, navigationPresenterProvider);
  }

  /**
   * Sets only navigationPresenter and, unlike injectMembers, does no null check on instance.
   */
  public static void injectNavigationPresenter(Credits instance, Provider<NavigationPresenter> navigationPresenterProvider) {  
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
