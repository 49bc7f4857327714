/*
 * Fills the navigation presenter field of a SocialCarouselHolder from a provider, either through
 * the instance method or through the static helper. Each call asks the provider again, so whether
 * holders share one presenter depends on how that provider is scoped.
 */
package com.torsarex.ui.view.social;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialCarouselHolder_MembersInjector implements MembersInjector<SocialCarouselHolder> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public SocialCarouselHolder_MembersInjector(
      Provider<NavigationPresenter> navigationPresenterProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<SocialCarouselHolder> create(
      Provider<NavigationPresenter> navigationPresenterProvider) {
    return new SocialCarouselHolder_MembersInjector(navigationPresenterProvider);
  }

  @Override
  public void injectMembers(SocialCarouselHolder instance) {
    // A null holder is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but has no null check, so a null instance fails on
   * the field write instead.
   */
  public static void injectNavigationPresenter(SocialCarouselHolder instance,
      Provider<NavigationPresenter> navigationPresenterProvider) {
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
