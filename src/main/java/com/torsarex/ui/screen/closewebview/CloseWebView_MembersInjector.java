/*
 * Fills the injectable members of an already-built CloseWebView. The presenter goes in through the
 * PresentedRelativeLayout helper, and the navigationPresenter field is set directly from its
 * provider.
 */
package com.torsarex.ui.screen.closewebview;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloseWebView_MembersInjector implements MembersInjector<CloseWebView> {
  private final Provider<CloseWebViewPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public CloseWebView_MembersInjector(
      Provider<CloseWebViewPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<CloseWebView> create(
      Provider<CloseWebViewPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    return new CloseWebView_MembersInjector(presenterProvider, navigationPresenterProvider);
  }

  @Override
  public void injectMembers(CloseWebView instance) {
    // A null view is rejected before either provider is touched, so no dependency is created for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first and the navigation presenter second. Both are drawn from
    // their providers on every injectMembers call.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
