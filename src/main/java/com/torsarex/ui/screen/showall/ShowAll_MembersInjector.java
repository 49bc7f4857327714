/*
 * Fills the presenter and navPresenter fields that ShowAll inherits from
 * PresentedConstraintLayout, delegating to that superclass's injector helpers.
 */
package com.torsarex.ui.screen.showall;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAll_MembersInjector implements MembersInjector<ShowAll> {
  private final Provider<ShowAllPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public ShowAll_MembersInjector(Provider<ShowAllPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(ShowAll instance) {
    // Checked first, so a null target fails here with a clear message instead of inside the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<ShowAll> create(Provider<ShowAllPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new ShowAll_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
