/*
 * Injects the Likes view's presenter. injectMembers rejects a null instance, then delegates to the
 * PresentedRelativeLayout injector with the presenter provider.
 */
package com.torsarex.ui.screen.likes;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Likes_MembersInjector implements MembersInjector<Likes> {
  private final Provider<LikesPresenter> presenterProvider;

  public Likes_MembersInjector(Provider<LikesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Likes> create(Provider<LikesPresenter> presenterProvider) {
    return new Likes_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Likes instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Likes receives its presenter through the superclass injector, since Likes declares no
    // injected fields of its own.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
