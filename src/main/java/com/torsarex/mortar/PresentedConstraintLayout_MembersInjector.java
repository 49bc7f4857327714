/*
 * A Dagger members injector for PresentedConstraintLayout that sets its presenter and navPresenter
 * fields from two providers. injectMembers fills both fields after rejecting a null target. The
 * static helpers each set a single field.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import mortar.ViewPresenter;

public final class PresentedConstraintLayout_MembersInjector<P extends ViewPresenter> implements MembersInjector<PresentedConstraintLayout<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public PresentedConstraintLayout_MembersInjector(Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends ViewPresenter> MembersInjector<PresentedConstraintLayout<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new PresentedConstraintLayout_MembersInjector<P>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(PresentedConstraintLayout<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navPresenter = navPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, using a fresh get() from the provider. There is no explicit
   * null check, so a null instance fails with the NullPointerException from the field write.
   */
  public static <P extends ViewPresenter> void injectPresenter(PresentedConstraintLayout<P> instance,
      Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only navPresenter, with the same null behaviour as injectPresenter. Callers need both
   * helpers to match what injectMembers does.
   */
  public static <P extends ViewPresenter> void injectNavPresenter(
      PresentedConstraintLayout<P> instance, Provider<NavigationPresenter> navPresenterProvider) {
    instance.navPresenter = navPresenterProvider.get();
  }
}
