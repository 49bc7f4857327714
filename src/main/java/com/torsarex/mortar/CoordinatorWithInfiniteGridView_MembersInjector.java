/*
 * A Dagger members injector that fills a grid view's presenter and navPresenter fields from two
 * providers. create builds one, and injectMembers rejects a null view with NullPointerException.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoordinatorWithInfiniteGridView_MembersInjector<P extends CoordinatorWithInfiniteGridViewPresenter>
    implements MembersInjector<CoordinatorWithInfiniteGridView<P>> {
  private final Provider<P> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public CoordinatorWithInfiniteGridView_MembersInjector(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends CoordinatorWithInfiniteGridViewPresenter> MembersInjector<CoordinatorWithInfiniteGridView<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new CoordinatorWithInfiniteGridView_MembersInjector<>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(CoordinatorWithInfiniteGridView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks both providers again. Whether the instances are shared depends on the
    // providers' scope.
    instance.presenter = presenterProvider.get();
    instance.navPresenter = navPresenterProvider.get();
  }
}
