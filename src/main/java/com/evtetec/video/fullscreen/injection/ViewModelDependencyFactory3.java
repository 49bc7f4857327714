/*
 * Supplies a PlayerViewStateReducer through the module's createViewStateFactory() on each get(),
 * with a null result rejected by a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player.fullscreen.PlayerViewStateReducer;

public final class ViewModelDependencyFactory3 implements Factory<PlayerViewStateReducer> {
  private final FullscreenVideoPlayerViewModelModule module;

  public ViewModelDependencyFactory3(FullscreenVideoPlayerViewModelModule module) {
    this.module = module;
  }

  public static ViewModelDependencyFactory3 create(FullscreenVideoPlayerViewModelModule module) {
    return new ViewModelDependencyFactory3(module);
  }

  /**
   * Whatever createViewStateFactory() returns is handed out as a PlayerViewStateReducer; it can
   * back the reducer provider that ViewModelPresenterFactory passes along.
   */
  public static PlayerViewStateReducer provideViewModelDependencyThree(
      FullscreenVideoPlayerViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
  }

  @Override
  public PlayerViewStateReducer get() {
    return provideViewModelDependencyThree(module);
  }
}
