/*
 * Builds a new CloseWebViewPresenter on every get() call. It pulls a setting model, a navigation
 * presenter and an analytics object from their providers and passes them to the constructor. It
 * then runs the members injector over the fresh instance and returns it. The providers are only
 * queried inside get(), not when the factory is built, so each call may receive different
 * dependency instances. The static create method only forwards to the constructor.
 */
package com.torsarex.ui.screen.closewebview;

import com.torsarex.analytics.TorsaRexAnalytics;
import com.torsarex.model.setting.SettingModel;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CloseWebViewPresenter_Factory implements Factory<CloseWebViewPresenter> {
  /**
   * Applied after construction, so any field or method injection on the presenter runs once the
   * constructor has finished.
   */
  private final MembersInjector<CloseWebViewPresenter> closeWebViewPresenterMembersInjector;
  private final Provider<SettingModel> settingProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;
  private final Provider<TorsaRexAnalytics> analyticsProvider;

  public CloseWebViewPresenter_Factory(
      MembersInjector<CloseWebViewPresenter> closeWebViewPresenterMembersInjector,
      Provider<SettingModel> settingProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    this.closeWebViewPresenterMembersInjector = closeWebViewPresenterMembersInjector;
    this.settingProvider = settingProvider;
    this.navPresenterProvider = navPresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CloseWebViewPresenter get() {
    // The three providers are called in argument order (setting, navigation, analytics) before the
    // constructor runs. injectMembers then fills the new object's injectable members and hands
    // back that same object.
    return MembersInjectors.injectMembers(
        closeWebViewPresenterMembersInjector,
        new CloseWebViewPresenter(
            settingProvider.get(), navPresenterProvider.get(), analyticsProvider.get()));
  }

  public static Factory<CloseWebViewPresenter> create(
      MembersInjector<CloseWebViewPresenter> closeWebViewPresenterMembersInjector,
      Provider<SettingModel> settingProvider,
      Provider<NavigationPresenter> navPresenterProvider,
      Provider<TorsaRexAnalytics> analyticsProvider) {
    return new CloseWebViewPresenter_Factory(
        closeWebViewPresenterMembersInjector, settingProvider, navPresenterProvider, analyticsProvider);
  }
}
