/*
 * Fills the presenter and navigation presenter fields of a ShowAllEpisodes view from two
 * providers, delegating each assignment to PresentedConstraintLayout_MembersInjector.
 */
package com.torsarex.ui.screen.showallepisodes;

import com.torsarex.mortar.PresentedConstraintLayout_MembersInjector;
import com.torsarex.ui.view.nav.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShowAllEpisodes_MembersInjector implements MembersInjector<ShowAllEpisodes> {
  private final Provider<ShowAllEpisodesPresenter> presenterProvider;
  private final Provider<NavigationPresenter> navPresenterProvider;

  public ShowAllEpisodes_MembersInjector(
      Provider<ShowAllEpisodesPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.navPresenterProvider = navPresenterProvider;
  }

  public static MembersInjector<ShowAllEpisodes> create(
      Provider<ShowAllEpisodesPresenter> presenterProvider,
      Provider<NavigationPresenter> navPresenterProvider) {
    return new ShowAllEpisodes_MembersInjector(presenterProvider, navPresenterProvider);
  }

  @Override
  public void injectMembers(ShowAllEpisodes instance) {
    // A null view is rejected up front with a NullPointerException instead of failing inside the
    // delegated helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedConstraintLayout_MembersInjector.injectPresenter(
        instance, this.presenterProvider);
    PresentedConstraintLayout_MembersInjector.injectNavPresenter(
        instance, this.navPresenterProvider);
  }
}
