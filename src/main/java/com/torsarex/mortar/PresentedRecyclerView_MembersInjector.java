/*
 * A Dagger members injector for PresentedRecyclerView. Its presenter type is bounded by
 * RecyclerViewPresenter instead of ViewPresenter. It sets the presenter and navPresenter fields,
 * and injectMembers rejects a null target before writing either field.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresentedRecyclerView_MembersInjector<P extends RecyclerViewPresenter> implements MembersInjector<PresentedRecyclerView<P>> {
  private final Provider<P> presenterProvider;

  private final Provider<NavigationPresenter> navPresenterProvider;

  public PresentedRecyclerView_MembersInjector(Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends RecyclerViewPresenter> MembersInjector<PresentedRecyclerView<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new PresentedRecyclerView_MembersInjector<P>(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(PresentedRecyclerView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navPresenter = navPresenterProvider.get();
  }

  /**
   * Sets only the presenter field from a fresh provider get(). A null instance fails with the
   * NullPointerException from the field write, because no explicit check is made.
   */
  public static <P extends RecyclerViewPresenter> void injectPresenter(
      PresentedRecyclerView<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only navPresenter, with the same null behaviour. Callers need both helpers to match what
   * injectMembers does.
   */
  public static <P extends RecyclerViewPresenter> void injectNavPresenter(
      PresentedRecyclerView<P> instance, Provider<NavigationPresenter> navPresenterProvider) {
    instance.navPresenter = navPresenterProvider.get();
  }
}
