/*
 * Supplies an MviRenderer by calling the module's providesMviInitializer() on every get(), with no
 * inputs from other providers, and rejects a null result with a NullPointerException.
 */
package com.evtetec.video.fullscreen.injection;

import com.evtetec.mvi.MviRenderer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviFactory implements Factory<MviRenderer> {
  private final FullscreenVideoPlayerMviModule module;

  public MviFactory(FullscreenVideoPlayerMviModule module) {
    this.module = module;
  }

  public static MviFactory create(FullscreenVideoPlayerMviModule module) {
    return new MviFactory(module);
  }

  public static MviRenderer provideMvi(FullscreenVideoPlayerMviModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesMviInitializer());
  }

  @Override
  public MviRenderer get() {
    return provideMvi(module);
  }
}
