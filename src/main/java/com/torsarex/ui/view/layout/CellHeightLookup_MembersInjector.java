/*
 * Fills the navPresenter field of a CellHeightLookup from a provider, either through the instance
 * method using the stored provider or through the static helper that takes its own.
 */
package com.torsarex.ui.view.layout;

import com.torsarex.ui.view.nav.BaseNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CellHeightLookup_MembersInjector implements MembersInjector<CellHeightLookup> {
  private final Provider<BaseNavigationPresenter> navPresenterProvider;

  public CellHeightLookup_MembersInjector(Provider<BaseNavigationPresenter> navPresenterProvider) {
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<CellHeightLookup> create(
      Provider<BaseNavigationPresenter> navPresenterProvider) {
    return new CellHeightLookup_MembersInjector(navPresenterProvider);
  }

  @Override
  public void injectMembers(CellHeightLookup instance) {
    // Null instances are rejected up front with a NullPointerException; the static helper below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether instances are shared depends on the provider's
    // scoping.
    instance.navPresenter = navPresenterProvider.get();
  }

  public static void injectNavPresenter(
      CellHeightLookup instance, Provider<BaseNavigationPresenter> navPresenterProvider) {
    instance.navPresenter = navPresenterProvider.get();
  }
}
