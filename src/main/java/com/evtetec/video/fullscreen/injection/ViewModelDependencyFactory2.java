/*
 * Supplies a PlayerSideEffectFactory by calling the view-model module's createSideEffectFactory()
 * on each get(), throwing NullPointerException if it returns null.
 */
package com.evtetec.video.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.player.fullscreen.PlayerSideEffectFactory;

public final class ViewModelDependencyFactory2 implements Factory<PlayerSideEffectFactory> {
  private final FullscreenVideoPlayerViewModelModule module;

  public ViewModelDependencyFactory2(FullscreenVideoPlayerViewModelModule module) {
    this.module = module;
  }

  public static ViewModelDependencyFactory2 create(FullscreenVideoPlayerViewModelModule module) {
    return new ViewModelDependencyFactory2(module);
  }

  /**
   * Takes nothing but the module; its type matches the side-effect provider that
   * ViewModelPresenterFactory passes along without resolving it.
   */
  public static PlayerSideEffectFactory provideViewModelDependencyTwo(
      FullscreenVideoPlayerViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
  }

  @Override
  public PlayerSideEffectFactory get() {
    return provideViewModelDependencyTwo(module);
  }
}
