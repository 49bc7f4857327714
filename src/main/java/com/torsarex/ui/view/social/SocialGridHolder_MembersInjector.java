/*
 * Fills the navigation presenter field of a SocialGridHolder from a provider, through either the
 * instance method or the static helper. Each call asks the provider anew, so whether holders share
 * a presenter depends on its scope.
 */
package com.torsarex.ui.view.social;

import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialGridHolder_MembersInjector implements MembersInjector<SocialGridHolder> {
  private final Provider<BaseNavigationPresenter> navigationPresenterProvider;

  public SocialGridHolder_MembersInjector(
      Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<SocialGridHolder> create(
      Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    return new SocialGridHolder_MembersInjector(navigationPresenterProvider);
  }

  @Override
  public void injectMembers(SocialGridHolder instance) {
    // A null holder is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers without the null check, so a null instance fails on
   * the field write.
   */
  public static void injectNavigationPresenter(SocialGridHolder instance,
      Provider<BaseNavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
