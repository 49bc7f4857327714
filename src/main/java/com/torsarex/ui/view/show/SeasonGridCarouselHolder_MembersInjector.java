/*
 * Dagger members injector for SeasonGridCarouselHolder that sets navigationPresenter from a
 * Provider. injectMembers rejects a null instance; the static helper sets the same field with no
 * such check.
 */
package com.torsarex.ui.view.show;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonGridCarouselHolder_MembersInjector implements MembersInjector<SeasonGridCarouselHolder> {
  private final Provider<NavigationPresenter> navigationPresenterProvider;

  public SeasonGridCarouselHolder_MembersInjector(Provider<NavigationPresenter> navigationPresenterProvider) {
    this.navigationPresenterProvider = navigationPresenterProvider;
  }

  public static MembersInjector<SeasonGridCarouselHolder> create(
          Provider<NavigationPresenter> navigationPresenterProvider) {
    return new SeasonGridCarouselHolder_MembersInjector(navigationPresenterProvider);
  }

  @Override
  public void injectMembers(SeasonGridCarouselHolder instance) {
    if (instance == null) {
      // Fails fast on null instead of later with a bare field access.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get again; whether that returns a shared or a new presenter depends on
    // the provider's binding.
    instance.navigationPresenter = navigationPresenterProvider.get();
  }

  public static void injectNavigationPresenter(
          SeasonGridCarouselHolder instance, Provider<NavigationPresenter> navigationPresenterProvider) {
    // Does the same as injectMembers but without the null check, so a null instance throws a plain
    // NullPointerException.
    instance.navigationPresenter = navigationPresenterProvider.get();
  }
}
