/*
 * A Dagger members injector that sets a header view's presenter field from its provider, asking
 * the provider once per call. A null view is rejected with NullPointerException.
 */
package com.torsarex.mortar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridHeaderView_MembersInjector<P extends GridHeaderViewPresenter>
    implements MembersInjector<GridHeaderView<P>> {
  private final Provider<P> presenterProvider;

  public GridHeaderView_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends GridHeaderViewPresenter> MembersInjector<GridHeaderView<P>> create(
      Provider<P> presenterProvider) {
    return new GridHeaderView_MembersInjector<>(presenterProvider);
  }

  @Override
  public void injectMembers(GridHeaderView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; its scope decides whether the presenter is shared.
    instance.presenter = presenterProvider.get();
  }
}
