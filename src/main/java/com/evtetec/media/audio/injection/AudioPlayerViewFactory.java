package com.evtetec.media.audio.injection;

import com.evtetec.media.audio.view.AudioPlayerView;

import app.functions.p_2;

import xs.m_2;

/**
 * Builds the view from the view module, not the view-model module, using saved state and the
 * shared error-handler type.
 */
public final class AudioPlayerViewFactory implements gs.d_2<AudioPlayerView> {
  private final AudioPlayerViewModule module;

  private final ws.b_2<androidx.savedstate.a_2> savedState;

  private final ws.b_2<p_2<String, Throwable, m_2>> errorHandler;

  public AudioPlayerViewFactory(AudioPlayerViewModule module, ws.b_2<androidx.savedstate.a_2> savedState,
      ws.b_2<p_2<String, Throwable, m_2>> errorHandler) {
    this.module = module;
    this.savedState = savedState;
    this.errorHandler = errorHandler;
  }

  @Override
  public AudioPlayerView get() {
    // Both providers are resolved on every get(), so each view gets the values they return at that
    // moment.
    return provideInstance(module, savedState.get(), errorHandler.get());
  }

  public static AudioPlayerViewFactory create(AudioPlayerViewModule module,
      ws.b_2<androidx.savedstate.a_2> savedState,
      ws.b_2<p_2<String, Throwable, m_2>> errorHandler) {
    return new AudioPlayerViewFactory(module, savedState, errorHandler);
  }

  public static AudioPlayerView provideInstance(AudioPlayerViewModule module, androidx.savedstate.a_2 savedState,
      p_2<String, Throwable, m_2> errorHandler) {
    return gs.f_2.e(module.createAudioPlayerView(savedState, errorHandler));
  }
}
