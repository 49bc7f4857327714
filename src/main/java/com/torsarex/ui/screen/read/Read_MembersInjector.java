/*
 * Injects a Read view by handing its presenter provider and navigation presenter provider to the
 * shared PresentedSwipeRefreshLayout_MembersInjector helpers.
 */
package com.torsarex.ui.screen.read;

import com.torsarex.mortar.PresentedSwipeRefreshLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class Read_MembersInjector implements MembersInjector<Read> {
  private final Provider<ReadPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public Read_MembersInjector(Provider<ReadPresenter> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {  
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override 
  public void injectMembers(Read instance) {  
    // Fails fast with a NullPointerException, so a null view never reaches the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are passed rather than values, and the presenter is injected before the navigation
    // presenter. What each helper reads from its provider is up to that helper.
    PresentedSwipeRefreshLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedSwipeRefreshLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);  
  }

  public static MembersInjector<Read> create(Provider<ReadPresenter> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {  
    return new Read_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
