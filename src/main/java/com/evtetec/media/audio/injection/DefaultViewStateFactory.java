/*
 * Produces an AudioPlayerViewState from AudioPlayerMviModule.createDefaultViewState, with no other
 * inputs; each get() asks the module again rather than reusing an earlier state.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.viewmodel.AudioPlayerViewState;

public final class DefaultViewStateFactory implements dagger.internal.Factory<AudioPlayerViewState> {
  private final AudioPlayerMviModule module;

  public DefaultViewStateFactory(AudioPlayerMviModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerViewState get() {
    return provideInstance(module);
  }

  public static DefaultViewStateFactory create(AudioPlayerMviModule module) {
    return new DefaultViewStateFactory(module);
  }

  public static AudioPlayerViewState provideInstance(AudioPlayerMviModule module) {
    // A null default state is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDefaultViewState());
  }
}
