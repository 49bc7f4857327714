/*
 * Fills TorsaRexWebView's presenter field by passing the view and the presenter provider to
 * PresentedRelativeLayout's injector. A null view fails at once with a NullPointerException
 * instead of failing later inside the injector.
 */
package com.torsarex.ui.screen.webview;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorsaRexWebView_MembersInjector
    implements MembersInjector<TorsaRexWebView> {
  private final Provider<TorsaRexWebViewPresenter> presenterProvider;

  public TorsaRexWebView_MembersInjector(Provider<TorsaRexWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TorsaRexWebView> create(
      Provider<TorsaRexWebViewPresenter> presenterProvider) {
    return new TorsaRexWebView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TorsaRexWebView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
