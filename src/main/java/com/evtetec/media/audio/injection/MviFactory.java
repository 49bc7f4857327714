/*
 * Supplies the MviRenderer that AudioPlayerMviModule.createStateReducer returns, asking the module
 * on every get() with no other inputs.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.mvi.MviRenderer;

public final class MviFactory implements dagger.internal.Factory<MviRenderer> {
  private final AudioPlayerMviModule module;

  public MviFactory(AudioPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public MviRenderer get() {
    return provideInstance(module);
  }

  public static MviFactory create(AudioPlayerMviModule module) {
    return new MviFactory(module);
  }

  public static MviRenderer provideInstance(AudioPlayerMviModule module) {
    // A null from createStateReducer is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createStateReducer());
  }
}
