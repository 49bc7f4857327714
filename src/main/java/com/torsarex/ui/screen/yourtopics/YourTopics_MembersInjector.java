/*
 * Dagger members injector for the YourTopics view. It rejects a null instance, then sets the
 * view's presenter and navigation presenter through the PresentedConstraintLayout_MembersInjector
 * helpers, using the providers given at construction.
 */
package com.torsarex.ui.screen.yourtopics;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourTopics_MembersInjector implements MembersInjector<YourTopics> {
  private final Provider<YourTopicsPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public YourTopics_MembersInjector(
      Provider<YourTopicsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  @Override
  public void injectMembers(YourTopics instance) {
    // Fails fast before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, then the navigation presenter.
    PresentedConstraintLayout_MembersInjector.injectPresenter(
        instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(
        instance, navPresenterProvider);
  }

  public static MembersInjector<YourTopics> create(
      Provider<YourTopicsPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new YourTopics_MembersInjector(presenterProvider, navPresenterProvider);
  }
}
