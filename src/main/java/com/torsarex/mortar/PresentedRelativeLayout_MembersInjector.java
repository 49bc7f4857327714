/*
 * A Dagger members injector for PresentedRelativeLayout that sets only its presenter field.
 * injectMembers rejects a null target before the assignment.
 */
package com.torsarex.mortar;

import dagger.MembersInjector;

import javax.inject.Provider;

import mortar.ViewPresenter;

public final class PresentedRelativeLayout_MembersInjector<P extends ViewPresenter> implements MembersInjector<PresentedRelativeLayout<P>> {
  private final Provider<P> presenterProvider;

  public PresentedRelativeLayout_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends ViewPresenter> MembersInjector<PresentedRelativeLayout<P>> create(
      Provider<P> presenterProvider) {
    return new PresentedRelativeLayout_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(PresentedRelativeLayout<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same assignment with no explicit null check. A null instance fails with
   * the NullPointerException from the field write.
   */
  public static <P extends ViewPresenter> void injectPresenter(PresentedRelativeLayout<P> instance,
      Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
