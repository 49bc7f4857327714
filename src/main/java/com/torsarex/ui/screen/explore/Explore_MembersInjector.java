/*
 * Injects an Explore view by passing it to PresentedRelativeLayout_MembersInjector.injectPresenter
 * along with the presenter provider. A null instance is rejected with a NullPointerException
 * before any provider is touched.
 */
package com.torsarex.ui.screen.explore;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Explore_MembersInjector implements MembersInjector<Explore> {
  private final Provider<ExplorePresenter> presenterProvider;

  public Explore_MembersInjector(Provider<ExplorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Explore> create(Provider<ExplorePresenter> presenterProvider) {
    return new Explore_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Explore instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
