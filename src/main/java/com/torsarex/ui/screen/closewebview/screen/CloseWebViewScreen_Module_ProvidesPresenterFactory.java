/*
 * Supplies a CloseWebViewPresenter by delegating to CloseWebViewScreen.Module.providesPresenter.
 * On each get() it pulls a navigation presenter and an analytics object from their providers. The
 * presenter's setting comes from the screen instance that owns the module, not from a provider. A
 * null result from the module is turned into an exception rather than returned.
 */
package com.torsarex.ui.screen.closewebview.screen;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.ui.screen.closewebview.CloseWebViewPresenter;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CloseWebViewScreen_Module_ProvidesPresenterFactory implements Factory<CloseWebViewPresenter> {
  private final CloseWebViewScreen.Module module;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public CloseWebViewScreen_Module_ProvidesPresenterFactory(
      CloseWebViewScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.module = module;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CloseWebViewPresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if providesPresenter
    // returns null. This keeps the non-@Nullable contract for anything that consumes the factory.
    return Preconditions.checkNotNull(
        module.providesPresenter(navPresenterProvider.get(), analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloseWebViewPresenter> create(
      CloseWebViewScreen.Module module,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new CloseWebViewScreen_Module_ProvidesPresenterFactory(module, navPresenterProvider, analyticsProvider);
  }
}
