/*
 * Injects a Live view's presenter by handing the presenter provider to the injector of
 * PresentedRelativeLayout, which sets the field on the instance.
 */
package com.torsarex.ui.screen.live;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Live_MembersInjector implements MembersInjector<Live> {
  private final Provider<LivePresenter> presenterProvider;

  public Live_MembersInjector(Provider<LivePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Live> create(Provider<LivePresenter> presenterProvider) {
    return new Live_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Live instance) {
    // Fails fast on null rather than inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
