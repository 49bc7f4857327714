/*
 * Fills the injected members of a Subscription view. It first reuses the PresentedConstraintLayout
 * injector's static helpers for the presenter and navigation presenter members. It then sets
 * Subscription's own navigationPresenter field.
 */
package com.torsarex.ui.screen.subscription;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Subscription_MembersInjector implements MembersInjector<Subscription> {
  private final Provider<SubscriptionPresenter> presenterProvider;

  /**
   * One provider feeds two separate injections: the navigation presenter set through the
   * PresentedConstraintLayout helper and Subscription.navigationPresenter.
   */
  private final Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider;

  public Subscription_MembersInjector(Provider<SubscriptionPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterAndNavigationPresenterProvider = navPresenterAndNavigationPresenterProvider;
  }

  @Override
  public void injectMembers(Subscription instance) {
    // Null is rejected before any member is touched, so no injection is partly applied.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterAndNavigationPresenterProvider);
    // This reads the provider again; whether both fields end up holding the same object depends on
    // the provider's scope.
    instance.navigationPresenter = navPresenterAndNavigationPresenterProvider.get();
  }

  public static MembersInjector<Subscription> create(
      Provider<SubscriptionPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider) {
    return new Subscription_MembersInjector(presenterProvider, navPresenterAndNavigationPresenterProvider);
  }
}
