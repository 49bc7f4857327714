/*
 * Fills the injected fields of ReadingOptions: the presenter and navigation presenter held by its
 * PresentedConstraintLayout base, plus this class's own navigationPresenter field.
 */
package com.torsarex.ui.screen.readingoptions;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadingOptions_MembersInjector implements MembersInjector<ReadingOptions> {
  private final Provider<ReadingOptionsPresenter> presenterProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public ReadingOptions_MembersInjector(
      Provider<ReadingOptionsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  @Override
  public void injectMembers(ReadingOptions instance) {
    // A null view is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(instance, presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(
        instance, navigationPresenterProvider);
    // The navigation provider is queried twice, once for the base class and once here. Whether
    // both fields get the same instance depends on the provider's scope.
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static MembersInjector<ReadingOptions> create(
      Provider<ReadingOptionsPresenter> presenterProvider,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    return new ReadingOptions_MembersInjector(presenterProvider, navigationPresenterProvider);
  }

  /**
   * Sets only the subclass field and leaves the base-class fields untouched.
   */
  public static void injectNavigationPresenter(
      ReadingOptions instance, Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
