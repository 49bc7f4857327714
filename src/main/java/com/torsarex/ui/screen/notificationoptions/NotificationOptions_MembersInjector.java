/*
 * Sets the presenter on a NotificationOptions view, which is the only member it injects, by
 * handing the presenter provider to PresentedRelativeLayout_MembersInjector.
 */
package com.torsarex.ui.screen.notificationoptions;

import com.torsarex.mortar.PresentedRelativeLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationOptions_MembersInjector implements MembersInjector<NotificationOptions> {
  private final Provider<NotificationOptionsPresenter> presenterProvider;

  public NotificationOptions_MembersInjector(
      Provider<NotificationOptionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationOptions> create(
      Provider<NotificationOptionsPresenter> presenterProvider) {
    return new NotificationOptions_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NotificationOptions instance) {
    // A null instance fails at once with a clear message instead of failing inside the shared
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a resolved presenter, so the helper decides when get() is
    // called.
    PresentedRelativeLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
