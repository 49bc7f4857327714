/*
 * Supplies the AudioPlayerViewStateFactory from AudioPlayerViewModelModule.createViewStateFactory,
 * which takes no inputs. Each get() calls the module again, and AudioPlayerViewModelFactory
 * receives this type as an argument.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.viewmodel.AudioPlayerViewStateFactory;

public final class ViewStateFactoryProvider implements dagger.internal.Factory<AudioPlayerViewStateFactory> {
  private final AudioPlayerViewModelModule module;

  public ViewStateFactoryProvider(AudioPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public AudioPlayerViewStateFactory get() {
    return provideInstance(module);
  }

  public static ViewStateFactoryProvider create(AudioPlayerViewModelModule module) {
    return new ViewStateFactoryProvider(module);
  }

  public static AudioPlayerViewStateFactory provideInstance(AudioPlayerViewModelModule module) {
    // A null factory from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
  }
}
