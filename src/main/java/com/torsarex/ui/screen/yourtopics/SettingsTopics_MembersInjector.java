/*
 * Sets the presenter and navigation presenter on a SettingsTopics view by delegating to
 * PresentedConstraintLayout_MembersInjector's static helpers, which receive the providers
 * themselves.
 */
package com.torsarex.ui.screen.yourtopics;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsTopics_MembersInjector implements MembersInjector<SettingsTopics> {
  private final Provider<SettingsTopicsPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public SettingsTopics_MembersInjector(
      Provider<SettingsTopicsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(SettingsTopics instance) {
    // A null view fails here with an explicit message rather than inside the helpers below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then navigation presenter; each helper gets the provider, not a value, so
    // when values are pulled is up to the helper.
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(instance, navPresenterProvider);
  }

  public static MembersInjector<SettingsTopics> create(
      Provider<SettingsTopicsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new SettingsTopics_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
