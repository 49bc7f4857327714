/*
 * Supplies a VideoLoading view with its presenter by handing the view and the held presenter
 * provider to PresentedFrameLayout_MembersInjector.
 */
package com.torsarex.ui.screen.video.loading;

import com.torsarex.mortar.PresentedFrameLayout_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoLoading_MembersInjector implements MembersInjector<VideoLoading> {
  private final Provider<VideoLoadingPresenter> presenterProvider;

  public VideoLoading_MembersInjector(Provider<VideoLoadingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VideoLoading instance) {
    // A null view fails at once with a clear message, instead of failing later inside the
    // delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresentedFrameLayout_MembersInjector.injectPresenter(instance, presenterProvider);
  }

  /**
   * Wraps the provider in a new injector; no state is shared between instances.
   */
  public static MembersInjector<VideoLoading> create(Provider<VideoLoadingPresenter> presenterProvider) {
    return new VideoLoading_MembersInjector(presenterProvider);
  }
}
