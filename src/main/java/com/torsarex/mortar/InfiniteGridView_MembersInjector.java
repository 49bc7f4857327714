/*
 * A Dagger members injector that sets an InfiniteGridView's presenter and navPresenter fields,
 * taking one get() from each provider per injection. create is the static factory that builds it.
 * injectMembers rejects a null target with a NullPointerException before it touches any field.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfiniteGridView_MembersInjector<P extends InfiniteGridViewPresenter> implements MembersInjector<InfiniteGridView<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public InfiniteGridView_MembersInjector(Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends InfiniteGridViewPresenter> MembersInjector<InfiniteGridView<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new InfiniteGridView_MembersInjector<P>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(InfiniteGridView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before navPresenter. Whether get() returns a shared or a new instance
    // depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.navPresenter = navPresenterProvider.get();
  }
}
