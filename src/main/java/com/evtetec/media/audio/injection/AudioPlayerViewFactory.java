/*
 * Creates the AudioPlayerView by passing a SavedStateRegistry and an error callback to
 * AudioPlayerViewModule.provideMediaPlayerView. Both inputs come from providers that are resolved
 * on every get(). The static provideInstance does the actual work, so it can be called without
 * providers.
 */
package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerView;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class AudioPlayerViewFactory implements dagger.internal.Factory<AudioPlayerView> {
  private final AudioPlayerViewModule module;

  private final javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedState;

  /**
   * Callback that takes a String and a Throwable and returns Unit, the same handler shape the view
   * model factory receives.
   */
  private final javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler;

  public AudioPlayerViewFactory(AudioPlayerViewModule module, javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedState,
      javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler) {
    this.module = module;
    this.savedState = savedState;
    this.errorHandler = errorHandler;
  }

  @Override
  public AudioPlayerView get() {
    return provideInstance(module, savedState.get(), errorHandler.get());
  }

  public static AudioPlayerViewFactory create(AudioPlayerViewModule module,
      javax.inject.Provider<androidx.savedstate.SavedStateRegistry> savedState,
      javax.inject.Provider<Function2<String, Throwable, Unit>> errorHandler) {
    return new AudioPlayerViewFactory(module, savedState, errorHandler);
  }

  public static AudioPlayerView provideInstance(AudioPlayerViewModule module, androidx.savedstate.SavedStateRegistry savedState,
      Function2<String, Throwable, Unit> errorHandler) {
    // Rejects a null view from the module with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMediaPlayerView(savedState, errorHandler));
  }
}
