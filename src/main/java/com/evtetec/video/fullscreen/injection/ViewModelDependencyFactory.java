/*
 * Supplies a PlayerResultFactory by calling the view-model module's createResultFactory() on each
 * get(), rejecting a null result with a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player.fullscreen.PlayerResultFactory;

public final class ViewModelDependencyFactory implements Factory<PlayerResultFactory> {
  private final FullscreenVideoPlayerViewModelModule module;

  public ViewModelDependencyFactory(FullscreenVideoPlayerViewModelModule module) {
    this.module = module;
  }

  public static ViewModelDependencyFactory create(FullscreenVideoPlayerViewModelModule module) {
    return new ViewModelDependencyFactory(module);
  }

  /**
   * The PlayerResultFactory type matches the provider that ViewModelPresenterFactory forwards
   * unresolved to provideViewModel, so this factory can back that provider.
   */
  public static PlayerResultFactory provideViewModelDependencyOne(
      FullscreenVideoPlayerViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createResultFactory());
  }

  @Override
  public PlayerResultFactory get() {
    return provideViewModelDependencyOne(module);
  }
}
