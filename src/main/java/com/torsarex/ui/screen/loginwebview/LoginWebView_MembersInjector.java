/*
 * Fills LoginWebView's injected fields from two providers. injectMembers sets the presenter and
 * navigation fields of the PresentedConstraintLayout base through its injector, then the view's
 * own navigationPresenter, taking both navigation values from one provider.
 */
package com.torsarex.ui.screen.loginwebview;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWebView_MembersInjector implements MembersInjector<LoginWebView> {
  private final Provider<LoginWebViewPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider;

  public LoginWebView_MembersInjector(
      Provider<LoginWebViewPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterAndNavigationPresenterProvider = navPresenterAndNavigationPresenterProvider;
  }

  @Override
  public void injectMembers(LoginWebView instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(
        instance, navPresenterAndNavigationPresenterProvider);
    // A separate get() call; it returns the same object as the base field only if the provider
    // shares instances.
    instance.navigationPresenter = navPresenterAndNavigationPresenterProvider.get();
  }

  public static MembersInjector<LoginWebView> create(
      Provider<LoginWebViewPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterAndNavigationPresenterProvider) {
    return new LoginWebView_MembersInjector(
        presenterProvider, navPresenterAndNavigationPresenterProvider);
  }

  /**
   * Sets only this view's field, leaving the base class fields alone.
   */
  public static void injectNavigationPresenter(
      LoginWebView instance,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
