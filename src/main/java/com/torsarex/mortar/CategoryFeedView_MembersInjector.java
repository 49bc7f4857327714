/*
 * Fills the presenter and navPresenter fields of a CategoryFeedView from two providers, under
 * Dagger's MembersInjector contract; create only wraps the constructor. injectMembers throws
 * NullPointerException for a null view.
 */
package com.torsarex.mortar;

import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFeedView_MembersInjector<P extends CategoryFeedViewPresenter> implements
    MembersInjector<CategoryFeedView<P>> {
  private final Provider<P> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public CategoryFeedView_MembersInjector(Provider<P> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static <P extends CategoryFeedViewPresenter> MembersInjector<CategoryFeedView<P>> create(
      Provider<P> presenterProvider, Provider<NavigationPresenter> navPresenterProvider) {
    return new CategoryFeedView_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override public void injectMembers(CategoryFeedView<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each injection asks both providers again, so whether views share a presenter depends on
      // the providers' scoping.
      instance.presenter = presenterProvider.get();
      instance.navPresenter = navPresenterProvider.get();
    }
  }
}
