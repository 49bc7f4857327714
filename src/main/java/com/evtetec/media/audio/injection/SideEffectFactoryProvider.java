/*
 * Supplies the AudioPlayerSideEffectFactory from
 * AudioPlayerViewModelModule.createSideEffectFactory, which takes no inputs. Each get() calls the
 * module again, and AudioPlayerViewModelFactory takes this type as one of its arguments.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.viewmodel.AudioPlayerSideEffectFactory;

public final class SideEffectFactoryProvider implements dagger.internal.Factory<AudioPlayerSideEffectFactory> {
  private final AudioPlayerViewModelModule module;

  public SideEffectFactoryProvider(AudioPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerSideEffectFactory get() {
    return provideInstance(module);
  }

  public static SideEffectFactoryProvider create(AudioPlayerViewModelModule module) {
    return new SideEffectFactoryProvider(module);
  }

  public static AudioPlayerSideEffectFactory provideInstance(AudioPlayerViewModelModule module) {
    // A null from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
  }
}
