/*
 * Fills the Magazine view's injected presenter and navigation presenter fields by passing its two
 * providers to the PresentedConstraintLayout injector's static helpers.
 */
package com.torsarex.ui.screen.magazine;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Magazine_MembersInjector implements MembersInjector<Magazine> {
  private final Provider<MagazinePresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public Magazine_MembersInjector(
      Provider<MagazinePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(Magazine instance) {
    // Rejects a null view before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<Magazine> create(
      Provider<MagazinePresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new Magazine_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
