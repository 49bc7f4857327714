/*
 * A Dagger members injector for PresentedLinearLayout that sets only its presenter field.
 * injectMembers rejects a null target first.
 */
package com.torsarex.mortar;

import dagger.MembersInjector;

import javax.inject.Provider;

import mortar.ViewPresenter;

public final class PresentedLinearLayout_MembersInjector<P extends ViewPresenter> implements MembersInjector<PresentedLinearLayout<P>> {
  private final Provider<P> presenterProvider;

  public PresentedLinearLayout_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends ViewPresenter> MembersInjector<PresentedLinearLayout<P>> create(
      Provider<P> presenterProvider) {
    return new PresentedLinearLayout_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(PresentedLinearLayout<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A static form of the same assignment with no explicit null check. A null instance fails with
   * the NullPointerException from the field write.
   */
  public static <P extends ViewPresenter> void injectPresenter(PresentedLinearLayout<P> instance,
      Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
