/*
 * A Dagger factory for WebViewLinkMovementMethod. It builds the object from the navigation
 * presenter and external link handler providers, then lets the members injector fill any injected
 * fields on the new instance.
 */
package com.torsarex.util;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewLinkMovementMethod_Factory
        implements Factory<WebViewLinkMovementMethod> {
  private final MembersInjector<WebViewLinkMovementMethod>
          webViewLinkMovementMethodMembersInjector;

  private final Provider<NavigationPresenter> navProvider;

  private final Provider<ExternalLinkHandler> externalLinkHandlerProvider;

  public WebViewLinkMovementMethod_Factory(
          MembersInjector<WebViewLinkMovementMethod> webViewLinkMovementMethodMembersInjector,
          Provider<NavigationPresenter> navProvider,
          Provider<ExternalLinkHandler> externalLinkHandlerProvider) {
    this.webViewLinkMovementMethodMembersInjector = webViewLinkMovementMethodMembersInjector;
    this.navProvider = navProvider;
    this.externalLinkHandlerProvider = externalLinkHandlerProvider;
  }

  /**
   * Each call builds a new instance and asks both providers for fresh values. No instance is
   * cached here.
   */
  @Override
  public WebViewLinkMovementMethod get() {
    return MembersInjectors.injectMembers(
            webViewLinkMovementMethodMembersInjector,
            new WebViewLinkMovementMethod(navProvider.get(), externalLinkHandlerProvider.get()));
  }

  /**
   * Static entry point that the Dagger component uses to obtain this factory.
   */
  public static Factory<WebViewLinkMovementMethod> create(
          MembersInjector<WebViewLinkMovementMethod> webViewLinkMovementMethodMembersInjector,
          Provider<NavigationPresenter> navProvider,
          Provider<ExternalLinkHandler> externalLinkHandlerProvider) {
    return new WebViewLinkMovementMethod_Factory(
            webViewLinkMovementMethodMembersInjector, navProvider, externalLinkHandlerProvider);
  }
}
