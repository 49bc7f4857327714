/*
 * Sets the injectable members of a Settings instance from three providers. The presenter and
 * navigation presenter providers are first handed to the static helpers of
 * PresentedCoordinatorLayout_MembersInjector. Then the navigationPresenter and analytics fields on
 * Settings are assigned directly.
 */
package com.torsarex.ui.screen.settings;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.mortar.PresentedCoordinatorLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public Settings_MembersInjector(
      Provider<SettingsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Settings instance) {
    // This check runs before any provider is touched, so a null instance fails without resolving a
    // single dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedCoordinatorLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedCoordinatorLayout_MembersInjector.injectNavPresenter(instance, navigationPresenterProvider);
    // The same navigation presenter provider was already passed to injectNavPresenter above. Here
    // get() is called on it again to fill this field.
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<Settings> create(
      Provider<SettingsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new Settings_MembersInjector(presenterProvider, navigationPresenterProvider, analyticsProvider);
  }
}
